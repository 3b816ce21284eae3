// Stand-in for an AndroidX activity internal (a report-fully-drawn executor) that the merged classes name: only the members used.
package androidx.activity

class i_2(private val onDrawn: Runnable) {
    companion object {
        @JvmStatic fun a(executor: i_2) = executor.onDrawn.run()
    }
}
