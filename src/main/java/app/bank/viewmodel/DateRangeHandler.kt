package app.bank.viewmodel

import s6.c_2
import util.toDateString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeHandler(
    val viewModel: HistoryViewModel,
    val type: Int
) : c_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                viewModel.typeEvent.e("")
            }
            1 -> {
                viewModel.refreshEvent.e(Unit)
                // Clearing both dates to empty sends an unfiltered history request.
                viewModel.startDate.e("")
                viewModel.endDate.e("")
                viewModel.firstLoad.e(true)
                viewModel.loadHistory()
            }
            2 -> {
                val historyType = viewModel.historyType
                val sDate = viewModel.startDate
                val eDate = viewModel.endDate

                // Order and hit histories default to today as both start and end.
                if (historyType.l() == "order" || historyType.l() == "hit") {
                    // currentTimeMillis is divided by 1000 because toDateString here is given
                    // seconds.
                    val currentTime = System.currentTimeMillis() / 1000
                    val date = currentTime.toDateString("yyyy-MM-dd")
                    eDate.e(date)
                    sDate.e(date)

                    viewModel.loadHistory()
                } else {
                    val tDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -30)
                    // For other types endDate receives the date 30 days ago and startDate today,
                    // matching the argument order in loadHistory, which passes endDate before
                    // startDate.
                    eDate.e(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time))
                    sDate.e(tDate)

                    // This path does not set firstLoad, so the page number carries over from the
                    // last load.
                    viewModel.loadHistory()
                }
            }
            else -> {
                viewModel.firstLoad.e(true)
                viewModel.loadHistory()
            }
        }
    }
}
