/*
 * A Consumer<Unit> on DepositViewModelImpl whose kind picks between filling the telco page and
 * submitting it. Both actions need the gateway at gatewayIndex in the cover's telco list; without
 * one the trigger does nothing.
 */
package app.bank.viewmodel

import app.callback.ResponseHandler
import app.callback.ResultHandler
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddDepositParams
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 (the page loads) shows the gateway's name and options; kind 1 (submit) needs an option
 * and sends the deposit, signed like the bank deposit over the gateway code.
 */
class DepositTriggerHandler(private val viewModel: DepositViewModelImpl, private val kind: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val gateway = viewModel.gateway() ?: return
        when (kind) {
            0 -> {
                gateway.name?.let { viewModel.formUpdate.onNext(it) }
                viewModel.optionList.onNext(ArrayList(gateway.telcoMainOptions.orEmpty().filterNotNull()))
            }
            else -> {
                // The option is looked up by the selected position in the shown list. A missing or
                // out-of-range position gives null, for example position 3 in a list of two
                // options.
                val telco = viewModel.selectedPosition.value?.let { viewModel.optionList.value?.getOrNull(it) }
                // The check is posted before the return, so an empty choice shows field_required
                // and a valid choice clears the error.
                viewModel.formError.onNext(ValidateResultFactory.create(telco != null, null, R.string.field_required))
                if (telco == null) return
                val params = AddDepositParams(paymentGatewayCode = gateway.gatewayCode, telco = telco)
                params.signature = viewModel.signatureManager.sign(gateway.gatewayCode.orEmpty())
                viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                // The second argument takes the success and ResponseHandler kind 25 takes the
                // failure.
                viewModel.subscribeWithResult(viewModel.repository.api.addPaymentGatewayDeposit(params), ResultHandler(viewModel, 23), ResponseHandler(viewModel, 25))
            }
        }
    }
}
