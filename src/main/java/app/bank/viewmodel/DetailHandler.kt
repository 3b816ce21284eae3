/*
 * Routes history-master input for HistoryMasterViewModel: type 0 stores the chosen OpenType in
 * selectedItem, and any other type reloads the master data.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.common.model.OpenType
import io.reactivex.rxjava3.functions.Consumer

class DetailHandler(
    val viewModel: HistoryMasterViewModel,
    val type: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                t as OpenType
                viewModel.selectedItem.onNext(t)
            }
            else -> viewModel.loadMasterData()
        }
    }
}
