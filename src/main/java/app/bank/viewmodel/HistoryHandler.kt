/*
 * Handles item clicks, date picks and server status events for HistoryViewModel, picking the
 * branch by the type given at construction. Reload branches set firstLoad to true before
 * loadHistory so the load restarts at page 1.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer

class HistoryHandler(
    val viewModel: HistoryViewModel,
    val type: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                t as Int
                // t is a position in historyList; when the list is null nothing happens.
                val item = viewModel.historyList.value?.get(t)
                if (item != null) {
                    // Order history opens through selectedHistory; every other type goes to
                    // detailEvent with the type attached.
                    if (viewModel.historyType.value == "order") {
                        viewModel.selectedHistory.onNext(item)
                    } else {
                        viewModel.detailEvent.onNext(HistoryDetailBottomModel(viewModel.historyType.value, item))
                    }
                }
            }
            1 -> {
                viewModel.startDate.onNext(t as String)
            }
            2 -> {
                viewModel.endDate.onNext(t as String)
            }
            3 -> {
                when ((t as ActionEvent).type) {
                    ActionType.BO_STATUS_UPDATE -> {
                        // Only deposit and withdraw lists reload on a status update; other action
                        // types are ignored.
                        if (viewModel.historyType.value == "withdraw" || viewModel.historyType.value == "deposit") {
                            viewModel.firstLoad.onNext(true)
                            viewModel.loadHistory()
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadHistory()
            }
        }
    }
}
