/*
 * Maps each incoming value to the current clock time, formatted as HH:mm:ss through
 * TextFormatUtil.
 */
package app.viewmodel

import app.ui.TextFormatUtil
import java.util.Calendar
import io.reactivex.rxjava3.functions.Function

object TimeStampFormatter : Function<Long, String> {
    override fun apply(t: Long): String = TextFormatUtil.formatDate(
        Calendar.getInstance().time,
        "HH:mm:ss"
    )
}
