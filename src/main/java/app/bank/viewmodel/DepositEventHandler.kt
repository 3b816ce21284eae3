package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Kind 0 keeps the telco gateway's index; kind 1 is a tapped option row. */
class DepositEventHandler(private val viewModel: DepositViewModelImpl, private val kind: Int) : Consumer<Int> {
    override fun accept(t: Int) {
        // Any kind other than 0 is taken as a row tap.
        when (kind) {
            0 -> viewModel.gatewayIndex.onNext(t)
            else -> viewModel.selectedPosition.onNext(t)
        }
    }
}
