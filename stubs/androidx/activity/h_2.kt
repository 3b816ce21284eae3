// Stand-in for an AndroidX activity internal (the ComponentActivity menu / report-drawn helpers) that the merged classes name: only the members used.
package androidx.activity

class h_2(private val onInvalidate: Runnable) {
    fun invalidateMenu() = onInvalidate.run()

    /** Holds a runnable that runs at most once. */
    class j_2(@JvmField var b: Runnable?)
}
