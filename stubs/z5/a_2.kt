// Stand-in for a Firebase components internal (a deferred component and its handler) that the merged classes name: only the members used.
package z5

class a_2 {
    /** Called once the deferred component's provider is there. */
    fun interface a_3<T> {
        fun b(provider: b_2<T>)
    }
}
