/*
 * Formats numbers, Unix-second timestamps and HTML for display, with "-" shown for missing values.
 * Numbers go through formatDecimal, which truncates to a fixed scale.
 */
package app.ui

import android.text.Html
import android.text.Spanned
import com.evneren.kinglotto4d.common.model.Num
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String?.formatNumberOrDash(): String {
    val value = this
    return if (value.isNullOrEmpty()) {
        "-"
    } else {
        val num = value.toDouble()
        num.formatDecimal()
    }
}

fun Any?.formatDate(displayFormat: String): String {
    val value = this ?: return "-"
    return when (value) {
        is Long -> {
            // Longs and Nums count seconds, multiplied by 1000 for Date's milliseconds; the
            // English locale keeps month names the same in any device language.
            SimpleDateFormat(displayFormat, Locale.ENGLISH).format(Date(value * 1000))
        }
        is Num -> {
            SimpleDateFormat(displayFormat, Locale.ENGLISH).format(Date(1000 * value.toLong()))
        }
        is Date -> {
            SimpleDateFormat(displayFormat, Locale.ENGLISH).format(Date(value.time))
        }
        else -> {
            "-"
        }
    }
}

fun String.fromHtml2(): Spanned {
    val flag = Html.FROM_HTML_MODE_COMPACT
    return Html.fromHtml(this, flag)
}

fun ifTrue(str1: String, str2: String, b: Boolean?): String = if (b == true) str1 else str2

/**
 * The range 6..6 means exactly six characters, of any kind.
 */
fun String.isSixDigits(): Boolean =
    this.run { length in 6..6 }

fun String?.orDefault(defaultValue: String): String =
    if (isNullOrEmpty()) defaultValue else this

fun Any.formatDecimal(
    string: String? = null,
    scale: Int = 2,
    roundingMode: RoundingMode = RoundingMode.DOWN
): String {
    val value = when (this) {
        is Num -> this.toDouble()
        is Double -> this
        else -> throw IllegalArgumentException("Unsupported type for toDecimal: ${this::class.java}")
    }
    // RoundingMode.DOWN truncates toward zero, so 2.679 at scale 2 becomes 2.67 and -2.679 becomes
    // -2.67.
    val formatted = value.toBigDecimal()
        .setScale(scale, roundingMode)
        .toPlainString()
    return if (string.isNullOrEmpty()) formatted else "$string $formatted"
}
