// Stand-in for a Firebase components internal (a provider of a component) that the merged classes name: only the members used.
package z5

fun interface b_2<T> {
    fun get(): T
}
