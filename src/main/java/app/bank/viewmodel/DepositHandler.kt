/*
 * Reacts to deposit-screen signals for DepositViewModel3, picking the work by the type given at
 * construction: amount validation, expanded-bank tracking, reference text and submitting the
 * deposit. The submit branch adds a validation subscription that feeds this class back in as type
 * 0, then checks amountValidation. If that passes, it builds AddDepositParams from the view
 * model's current values, logs an analytics event and sends addDeposit, with BetDepositHandler and
 * ResponseHandler taking the result.
 */
package app.bank.viewmodel

import app.screens.LoadingState
import app.bet.handlers.BetDepositHandler
import app.callback.ResponseHandler
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.AddDepositParams
import app.util.DialogHelper
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ValidateResultFactory

class DepositHandler(
    val viewModel: DepositViewModel3,
    val type: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // t is the flag from the amount check: whether the field has text.
                val isFilled = t as Boolean
                val isValid: Boolean
                val messageRes: Int
                if (isFilled) {
                    val amount = viewModel.amount.value?.toDouble()
                    // A filled-in amount still has to be positive
                    if (amount!! <= 0.0) {
                        isValid = false
                        messageRes = 2131820600
                    } else {
                        isValid = isFilled
                        messageRes = 2131820597
                    }
                } else {
                    isValid = isFilled
                    messageRes = 2131820597
                }
                DialogHelper.updateValidation(messageRes, isValid, null, viewModel.amountValidation)
            }
            1 -> {
                val event = t as ActionEvent
                when (event.type) {
                    ActionType.UPDATE_DEPOSIT_LAYOUT -> {
                        val adapter = viewModel.bankResponse.value
                        // The layout counts as expanded if any adapter item has isExpand true;
                        // with no adapter or no match, hasExpandedBank becomes false.
                        val bank = adapter?.items?.firstOrNull { it?.isExpand == true }
                        viewModel.hasExpandedBank.onNext(bank != null)
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                t as String
                viewModel.reference.onNext(t)
            }
            else -> {
                // Submit: the check below reads amountValidation right after this subscription is
                // made.
                viewModel.subscribeWithPaging(viewModel.amount.map(NonEmptyFieldFilter.SECOND), DepositHandler(viewModel, 0))

                if (ValidateResultFactory.isValid(listOf(viewModel.amountValidation))) {
                    val params = AddDepositParams()
                    params.bankId = viewModel.selectedBank.value?.id
                    params.amount = viewModel.amount.value
                    params.receipt = viewModel.reference.value
                    // The signature covers the selected bank id, or an empty string when no bank
                    // is selected.
                    params.signature = viewModel.signatureManager.sign(viewModel.selectedBank.value?.id.orEmpty())

                    val appsFlyerManager = viewModel.appsFlyerManager
                    val sessionManager = appsFlyerManager.sessionManager
                    val eventValues = HashMap<String, Any>()
                    // Each value goes through toString, so a missing value is logged as the text
                    // null.
                    eventValues["kinglotto4d_currency"] = sessionManager.getCurrency()?.currency.toString()
                    eventValues["kinglotto4d_username"] = sessionManager.userCover?.username.toString()
                    eventValues["kinglotto4d_bank_id"] = params.bankId.toString()
                    eventValues["kinglotto4d_payment_gateway_code"] = params.paymentGatewayCode.toString()
                    eventValues["kinglotto4d_amount"] = params.amount.toString()
                    appsFlyerManager.eventLog(AppsFlyerData("deposit", eventValues))

                    // The loading state is shown before the request is subscribed.
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.subscribeWithResult(
                        viewModel.repo.api.addDeposit(params),
                        BetDepositHandler(5, viewModel, params),
                        ResponseHandler(viewModel, 21),
                    )
                }
            }
        }
    }
}
