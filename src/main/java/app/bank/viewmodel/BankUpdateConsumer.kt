/*
 * Reacts to withdraw-screen inputs by kind: kinds 0 and 2 reload withdrawal master data under a
 * LOADING state, kind 1 turns a Boolean into the validation result, and any other kind emits
 * dismissEvent.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import app.util.DialogHelper
import com.evneren.kinglotto4d.R

internal class BankUpdateConsumer(
    private val owner: WithdrawBankViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                o as Unit
                owner.viewState.value = LoadingState.LOADING
                // A success goes to WalletResponseHandler kind 1 with masked true, which stores
                // the master data and masks the balance; an error goes to BalanceErrorHandler kind
                // 0.
                owner.subscribeWithResult(
                    owner.repository.api.getWithdrawalMasterData(),
                    WalletResponseHandler(owner, true, 1),
                    BalanceErrorHandler(owner, 0),
                )
            }

            1 -> {
                val ok = o as Boolean
                DialogHelper.updateValidation(R.string.please_follow_title, ok, null, owner.validation)
            }

            2 -> {
                o as Unit
                owner.viewState.value = LoadingState.LOADING
                owner.subscribeWithResult(
                    owner.repository.api.getWithdrawalMasterData(),
                    WalletResponseHandler(owner, true, 1),
                    BalanceErrorHandler(owner, 0),
                )
            }

            else -> {
                o as Unit
                owner.dismissEvent.emit(Unit)
            }
        }
    }
}
