package app.bank.viewmodel

import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import io.reactivex.rxjava3.functions.Consumer

/** Kind 0 keeps the master data; kind 1 (a tap on the form) clears the form's error. */
class DepositActionHandler(private val viewModel: DepositViewModelImpl, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // Kind 0 needs a DepositMasterDataCover, and any other type throws ClassCastException.
            0 -> viewModel.cover.onNext(t as DepositMasterDataCover)
            else -> viewModel.formError.onNext(ValidateResultFactory.create(true))
        }
    }
}
