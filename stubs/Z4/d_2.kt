// Stand-in for a Firebase components internal (a component factory) that the merged classes name: only the members used.
package Z4

fun interface d_2<T> {
    fun f(container: u_2): T
}
