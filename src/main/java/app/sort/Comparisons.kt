/*
 * Orders two nullable values: identical references, including two nulls, compare equal, and null
 * sorts before any non-null value.
 */
package app.sort

object Comparisons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
}
