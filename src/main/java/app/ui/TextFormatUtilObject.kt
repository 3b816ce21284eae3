package app.ui

import android.text.Spanned

/**
 * The text helpers of TextFormatUtil.kt under the names the screens call.
 */
object TextFormatUtil {
    @JvmStatic
    fun orDefault(value: String?, defaultValue: String): String = value.orDefault(defaultValue)

    /** [text] read as HTML. */
    @JvmStatic
    fun format(text: String): Spanned = text.fromHtml2()

    /** [amount] (Double or Num) with two decimals, after [prefix] (a currency) when given. */
    @JvmStatic
    fun format(prefix: String?, amount: Any): String = amount.formatDecimal(prefix)

    /**
     * The value may be null or of any type; the extension decides how it reads it.
     */
    @JvmStatic
    fun formatDate(value: Any?, displayFormat: String): String = value.formatDate(displayFormat)

    /** A number given as text with two decimals, or "-" when empty. */
    @JvmStatic
    fun formatAmount(text: String?): String = text.formatNumberOrDash()

    @JvmStatic
    fun choose(whenTrue: String, whenFalse: String, condition: Boolean?): String = ifTrue(whenTrue, whenFalse, condition)

    @JvmStatic
    fun isValidPassword(password: String): Boolean = password.isSixDigits()
}
