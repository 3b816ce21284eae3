package app.bank.viewmodel

import enums.OpenType
import s6.c_2

class DetailHandler(
    val viewModel: HistoryMasterViewModel,
    val type: Int
) : c_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // Type 0 expects an OpenType; any other type reloads master data and ignores t.
                t as OpenType
                viewModel.selectedItem.e(t)
            }
            else -> viewModel.loadMasterData()
        }
    }
}
