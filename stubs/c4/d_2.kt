// Stand-in for a datatransport internal (a work step returning a value) that the merged classes name: only the members used.
package c4

class d_2(private val step: () -> Any?) {
    fun b(): Any? = step()
}
