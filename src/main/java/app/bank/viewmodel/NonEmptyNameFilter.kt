/*
 * Rx map function that turns a String into whether it is non-empty; both variants behave the same,
 * and a null or non-String input throws a cast exception.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Function

class NonEmptyNameFilter(private val variant: Int) :
    Function<Any?, Any> {
    override fun apply(o: Any?): Any {
        return when (variant) {
            0 -> {
                val value = o as String
                value.isNotEmpty()
            }
            else -> {
                val value = o as String
                value.isNotEmpty()
            }
        }
    }

    companion object {
        val ZERO = NonEmptyNameFilter(0)
        val ONE = NonEmptyNameFilter(1)
    }
}
