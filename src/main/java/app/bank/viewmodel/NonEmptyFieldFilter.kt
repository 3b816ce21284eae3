/*
 * Rx map function that turns a String into whether it is non-empty; all five variants behave the
 * same, and a null or non-String input throws a cast exception.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Function

class NonEmptyFieldFilter(private val variant: Int) :
    Function<Any?, Any> {
    override fun apply(o: Any?): Any {
        return when (variant) {
            0 -> {
                val value = o as String
                value.isNotEmpty()
            }
            1 -> {
                val value = o as String
                value.isNotEmpty()
            }
            2 -> {
                val value = o as String
                value.isNotEmpty()
            }
            3 -> {
                val value = o as String
                value.isNotEmpty()
            }
            else -> {
                val value = o as String
                value.isNotEmpty()
            }
        }
    }

    /**
     * Shared instances for variants 0 to 4; AddBankConsumer maps the account name stream through
     * FIRST.
     */
    companion object {
        val FIRST = NonEmptyFieldFilter(0)
        val SECOND = NonEmptyFieldFilter(1)
        val THIRD = NonEmptyFieldFilter(2)
        val FOURTH = NonEmptyFieldFilter(3)
        val FIFTH = NonEmptyFieldFilter(4)
    }
}
