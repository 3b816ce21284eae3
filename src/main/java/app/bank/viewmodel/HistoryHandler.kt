package app.bank.viewmodel

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import manager.ActionType
import s6.c_2

class HistoryHandler(
    val viewModel: HistoryViewModel,
    val type: Int
) : c_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                t as Int
                // t is a list position; get() throws if it is outside historyList.
                val item = viewModel.historyList.l()?.get(t)
                if (item != null) {
                    // Order rows go to selectedHistory; every other history type opens the detail
                    // sheet with its type.
                    if (viewModel.historyType.l() == "order") {
                        viewModel.selectedHistory.e(item)
                    } else {
                        viewModel.detailEvent.e(HistoryDetailBottomModel(viewModel.historyType.l(), item))
                    }
                }
            }
            1 -> {
                viewModel.startDate.e(t as String)
            }
            2 -> {
                viewModel.endDate.e(t as String)
            }
            3 -> {
                when ((t as ActionEvent).action) {
                    ActionType.DEFAULT -> {
                        // Only withdraw and deposit histories reload on this action.
                        if (viewModel.historyType.l() == "withdraw" || viewModel.historyType.l() == "deposit") {
                            viewModel.firstLoad.e(true)
                            viewModel.loadHistory()
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                viewModel.firstLoad.e(true)
                viewModel.loadHistory()
            }
        }
    }
}
