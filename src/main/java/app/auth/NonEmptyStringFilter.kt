/*
 * Rx mapping function that casts its input to String and returns whether the string is non-empty;
 * the two shared instances differ only in filterKind.
 */
package app.auth

import io.reactivex.rxjava3.functions.Function

class NonEmptyStringFilter(val filterKind: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val NON_EMPTY = NonEmptyStringFilter(0)

        @JvmField
        val NON_EMPTY_ALT = NonEmptyStringFilter(1)
    }

    override fun apply(it: Any): Any {
        return when (filterKind) {
            0 -> (it as String).isNotEmpty()
            else -> (it as String).isNotEmpty()
        }
    }
}
