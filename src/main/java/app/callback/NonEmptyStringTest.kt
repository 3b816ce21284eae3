/*
 * Rx predicate that returns true for non-empty strings. All three modes run the same check, so the
 * shared instances differ only by mode. A null input throws NullPointerException from the !!
 * assertion.
 */
package app.callback

import io.reactivex.rxjava3.functions.Function

/**
 * Predicate that passes non-empty strings; [mode] only distinguishes the shared instances.
 */
class NonEmptyStringTest(val mode: Int) : Function<String?, Boolean> {

    companion object {
        val MODE_ZERO = NonEmptyStringTest(0)
        val MODE_ONE = NonEmptyStringTest(1)
        val MODE_TWO = NonEmptyStringTest(2)
    }

    override fun apply(o: String?): Boolean = when (mode) {

        0 -> {
            val it = o
            it!!.length > 0
        }

        1 -> {
            val it = o
            it!!.length > 0
        }

        else -> {
            val it = o
            it!!.length > 0
        }
    }
}
