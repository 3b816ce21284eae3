// Stand-in for an AndroidX fragment internal (a follow-up action of a special effect) that the merged classes name.
package androidx.fragment.app

class j_2(private val body: Runnable) {
    fun run() = body.run()
}
