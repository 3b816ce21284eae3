package app.bank.viewmodel

import s6.c_2

class FormHandler(
    val viewModel: HistoryViewModel,
    val type: Int,
) : c_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                viewModel.historyType.e(t as String)
            }
            1 -> {
                viewModel.dateEvent.e("")
            }
            2 -> {
                // Both dates must be set before the history is reloaded
                var isAllValid = 0
                if (viewModel.startDate.l().isNullOrEmpty()) {
                    viewModel.resetEvent.e(Unit)
                } else {
                    isAllValid++
                }
                if (viewModel.endDate.l().isNullOrEmpty()) {
                    viewModel.clearDatesEvent.e(Unit)
                } else {
                    isAllValid++
                }

                if (isAllValid == 2) {
                    // firstLoad true makes loadHistory reset to page 1.
                    viewModel.firstLoad.e(true)
                    viewModel.loadHistory()
                }
            }
            3 -> {
                viewModel.firstLoad.e(true)
                viewModel.loadHistory()
            }
            else -> {
                // firstLoad false keeps the current page, so this path requests the next page
                // rather than restarting.
                viewModel.firstLoad.e(false)
                viewModel.loadHistory()
            }
        }
    }
}
