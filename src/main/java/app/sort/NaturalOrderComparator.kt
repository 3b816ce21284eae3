/*
 * Compares in natural order; reversed() returns the reverse singleton instead of wrapping a new
 * comparator.
 */
package app.sort

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
