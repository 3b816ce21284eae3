/*
 * Handles history filter and paging input for HistoryViewModel by the type given at construction.
 * The branches set the history type, ask for the from-date picker, run a search, or reload from
 * page 1 or from the current page.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class FormHandler(
    val viewModel: HistoryViewModel,
    val type: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                viewModel.historyType.onNext(t as String)
            }
            1 -> {
                viewModel.dateEvent.onNext("")
            }
            2 -> {
                // Both dates must be set before the history is reloaded
                var isAllValid = 0
                // Example: start set and end empty gives a count of 1, so clearDatesEvent fires
                // and nothing loads.
                if (viewModel.startDate.value.isNullOrEmpty()) {
                    viewModel.resetEvent.onNext(Unit)
                } else {
                    isAllValid++
                }
                if (viewModel.endDate.value.isNullOrEmpty()) {
                    viewModel.clearDatesEvent.onNext(Unit)
                } else {
                    isAllValid++
                }

                if (isAllValid == 2) {
                    viewModel.firstLoad.onNext(true)
                    viewModel.loadHistory()
                }
            }
            3 -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadHistory()
            }
            else -> {
                // Load-more path: setting firstLoad to false keeps pageNumber as it is instead of
                // resetting it to 1.
                viewModel.firstLoad.onNext(false)
                viewModel.loadHistory()
            }
        }
    }
}
