// Stand-in for a datatransport internal (its log tags) that the merged classes name: only the members used.
package Z3

object a_2 {
    @JvmStatic fun c(tag: String): String = "TRuntime.$tag"
}
