// Stand-in for a datatransport internal (the synchronization guard and its critical section) that the merged classes name.
package d4

class b_2 {
    fun <T> a(section: a_2<T>): T = synchronized(this) { section.a() }

    fun interface a_2<T> {
        fun a(): T
    }
}
