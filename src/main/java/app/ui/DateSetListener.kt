/*
 * Turns a date chosen in a DatePickerDialog into Unix seconds at local midnight and hands that to
 * the listener, by building a zero-padded yyyy-MM-dd string and parsing it back in the default
 * time zone.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateSetListener(
    private val listener: Listener
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(dp: DatePicker?, year: Int, month: Int, day: Int) {
        var fullDate: String? = null
        // The picker's month is zero-based, so March arrives as 2 and is written as 03.
        val monthOfYear = month + 1
        fullDate = "" + year + "-" +
            if (monthOfYear < 10)
                "0$monthOfYear"
            else
                "$monthOfYear"

        fullDate += "-"
        fullDate += if (day < 10)
            "0$day"
        else
            "$day"

        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date30days = Calendar.getInstance()
        date30days.time = sdf.parse(fullDate) as Date
        // Milliseconds become seconds: 1700000000000 turns into 1700000000.
        val timestamp30 = date30days.timeInMillis / 1000

        listener.onDateSelected(timestamp30)
    }
}
