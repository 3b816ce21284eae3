/*
 * Handles history-filter actions for HistoryViewModel, picking the branch by the type given at
 * construction: one emits on typeEvent, one resets the date range and reloads, one sets default
 * dates and loads, and any other type reloads from page 1. Each loading branch writes the dates
 * and firstLoad before it calls loadHistory, because loadHistory reads them when it is called.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ui.formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeHandler(
    val viewModel: HistoryViewModel,
    val type: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // Emits an empty string on typeEvent; t is ignored.
                viewModel.typeEvent.onNext("")
            }
            1 -> {
                // Reset: both dates become empty strings and the history reloads from page 1, so
                // the request goes out with no date range.
                viewModel.refreshEvent.onNext(Unit)
                viewModel.startDate.onNext("")
                viewModel.endDate.onNext("")
                viewModel.firstLoad.onNext(true)
                viewModel.loadHistory()
            }
            2 -> {
                val historyType = viewModel.historyType
                val sDate = viewModel.startDate
                val eDate = viewModel.endDate

                // For "order" and "hit" the range is the current day only, so start and end get
                // the same string.
                if (historyType.value == "order" || historyType.value == "hit") {
                    // currentTimeMillis is divided by 1000 because formatDate here is given
                    // seconds.
                    val currentTime = System.currentTimeMillis() / 1000
                    val date = currentTime.formatDate("yyyy-MM-dd")
                    eDate.onNext(date)
                    sDate.onNext(date)

                    viewModel.loadHistory()
                } else {
                    val tDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
                    val calendar = Calendar.getInstance()
                    // Example: if today is day 40 of the year, the start date lands on day 10;
                    // Calendar rolls back into the previous year when fewer than 30 days have
                    // passed.
                    calendar.add(Calendar.DAY_OF_YEAR, -30)
                    // For other types startDate (the from date, sent as fdate) is 30 days ago and
                    // endDate (the to date, sent as tdate) today.
                    sDate.onNext(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time))
                    eDate.onNext(tDate)

                    // firstLoad is not set in this branch, so this load uses whatever firstLoad
                    // already holds.
                    viewModel.loadHistory()
                }
            }
            else -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadHistory()
            }
        }
    }
}
