// Stand-in for a Play services internal (a value supplier) that the merged classes name.
package I4

fun interface i_2 {
    fun a(): Any?
}
