/*
 * Iterates chars from first toward last in steps of step, returning last itself as the final
 * element.
 */
package charrange

import java.util.NoSuchElementException

internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    /**
     * The range is empty when the step's sign disagrees with the direction, for example 'e' to 'a'
     * with a positive step.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // The walk stops only when next equals last exactly. For example, 'a' to 'e' with step 2
        // yields a, c, e, and hasNext turns false at e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next = value + step
        }
        return value.toChar()
    }
}
