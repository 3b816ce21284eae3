// Stand-in for a datatransport internal (a critical section run under the synchronization guard) that the merged classes name.
package d4

class b_2 {
    fun interface a_2<T> {
        fun a(): T
    }
}
