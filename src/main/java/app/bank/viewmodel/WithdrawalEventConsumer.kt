/*
 * Carries out withdraw-screen actions by kind. Kind 0 signs and sends a remove-bank request for
 * the bank id in withdrawAmount, kind 1 reloads master data on certain ActionEvents, and kind 2
 * records how the screen was opened. Any other kind validates the amount and submits a signed
 * withdrawal. The results flow into WithdrawalErrorHandler, WalletResponseHandler and the other
 * handlers, which update the owner's state.
 */
package app.bank.viewmodel

import app.ui.TextFormatUtil
import io.reactivex.rxjava3.functions.Consumer
import app.bet.handlers.PackageWithdrawHandler
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.common.model.OpenType
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.server.body.RemoveBankParam
import com.evneren.kinglotto4d.server.body.SubmitWithdrawalParams

internal class WithdrawalEventConsumer(
    private val owner: WithdrawBankViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                o as Unit
                owner.viewState.value = LoadingState.DISPLAY_LOADING
                val body =
                    RemoveBankParam().apply {
                        var signature: String? = null
                        id = owner.withdrawAmount.value
                        // The signature is made only when an id is present; otherwise the body is
                        // sent with both id and signature null.
                        owner.withdrawAmount.value?.let { signature = owner.signatureManager.sign(it) }
                        this.signature = signature
                    }
                // A successful removal reaches WithdrawalErrorHandler kind 1, which reloads the
                // master data.
                owner.subscribeWithResult(
                    owner.repository.api.removeBank(body),
                    WithdrawalErrorHandler(owner, 1),
                    ErrorInfoHandler(owner, 1),
                )
            }

            1 -> {
                val event = o as ActionEvent
                when (event.type) {
                    // Another screen's balance update triggers a master data reload, which itself
                    // publishes UPDATE_PROFILE rather than WALLET_BALANCE; an unchanged balance
                    // reloads nothing, so the wallet tab and this screen do not ping-pong.
                    ActionType.WALLET_BALANCE -> if (event.intent?.getStringExtra("STRING") != owner.masterData.value?.balance?.let { TextFormatUtil.format(owner.sessionManager.getCurrency()?.currency, it) }) {
                        owner.viewState.value = LoadingState.LOADING
                        owner.subscribeWithResult(
                            owner.repository.api.getWithdrawalMasterData(),
                            WalletResponseHandler(owner, true, 1),
                            BalanceErrorHandler(owner, 0),
                        )
                    }
                    // A bank added on the add-bank sheet shows at once.
                    ActionType.ADD_BANK -> BankUpdateConsumer(owner, 2).accept(Unit)
                    else -> {}
                }
            }

            2 -> {
                val openType = o as OpenType
                // WalletResponseHandler kind 1 dismisses the screen only when this value is
                // PROFILE and no banks remain.
                owner.bankName.value = openType
            }

            else -> {
                o as Unit
                val nameStream =
                    owner.accountName
                        .map(NonEmptyFieldFilter.FIFTH)
                // The mapped amount stream feeds BankUpdateConsumer kind 1, which writes its
                // Boolean into validation.
                owner.subscribeWithPaging(
                    nameStream,
                    BankUpdateConsumer(owner, 1),
                )
                // Submission goes ahead only when the validation state is valid; otherwise no
                // request is made and the view state is left unchanged.
                if (ValidateResultFactory.isValid(listOf(owner.validation))) {
                    val body =
                        SubmitWithdrawalParams().apply {
                            userBankId = owner.withdrawAmount.value
                            amount = owner.accountName.value
                            // The signed text is the bank id followed directly by the amount, so
                            // id 12 and amount 500 sign "12500"; a null part appears as "null".
                            signature = owner.signatureManager.sign("${owner.withdrawAmount.value}${owner.accountName.value}")
                        }
                    owner.viewState.value = LoadingState.DISPLAY_LOADING
                    // Failures reach WithdrawalErrorHandler kind 0, which turns an amount error
                    // into a validation failure.
                    owner.subscribeWithResult(
                        owner.repository.api.submitWithdrawal(body),
                        PackageWithdrawHandler(3, owner, body),
                        WithdrawalErrorHandler(owner, 0),
                    )
                }
            }
        }
    }
}
