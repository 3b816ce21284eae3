package app.callback

import io.reactivex.rxjava3.functions.Function

/**
 * Predicate that passes non-empty strings; [mode] only distinguishes the shared instances.
 */
class NonEmptyStringValidator(val mode: Int) : Function<String?, Boolean> {

    companion object {
        val MODE_ZERO = NonEmptyStringValidator(0)
        val MODE_ONE = NonEmptyStringValidator(1)
    }

    /**
     * Both modes give the same result; a null string throws NullPointerException instead of
     * returning false.
     */
    override fun apply(o: String?): Boolean = when (mode) {

        0 -> {
            val it = o
            it!!.length > 0
        }

        else -> {
            val it = o
            it!!.length > 0
        }
    }
}
