// Stand-in for a Play services internal (a holder copying a pending value) that the merged classes name.
package d6

class a_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}
