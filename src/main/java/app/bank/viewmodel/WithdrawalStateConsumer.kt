/*
 * Handles withdraw-screen inputs by kind: kind 0 fetches the wallet balance and shows it unmasked,
 * kind 1 toggles the balance between the amount and a masked form, kind 2 reloads master data,
 * kind 3 stores typed text, and any other kind emits submitEvent.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import app.ui.TextFormatUtil

internal class WithdrawalStateConsumer(
    private val owner: WithdrawBankViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                o as Unit
                owner.viewState.value = LoadingState.DISPLAY_LOADING
                owner.subscribeWithResult(
                    owner.repository.api.getWalletBalance(0),
                    BalanceErrorHandler(owner, 1),
                    ErrorInfoHandler(owner, 0),
                )
            }

            1 -> {
                o as Unit
                val label = owner.accountNumber
                val manager = owner.sessionManager
                val hidden = owner.submitEnabled
                // submitEnabled true means accountNumber is masked, as WalletResponseHandler kind
                // 1 sets it, so true reveals the session balance and false masks it.
                when (hidden.value == true) {
                    true -> {
                        val user = manager.userCover
                        val amount = user?.balance
                        val text = amount?.let { TextFormatUtil.format(manager.getCurrency()?.currency, it) }
                        // With no cached balance, the text becomes "null".
                        label.value = text.toString()
                        hidden.value = false
                    }

                    false -> {
                        label.value = manager.getCurrency()?.currency + " *****"
                        hidden.value = true
                    }
                }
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

            3 -> {
                val text = o as String
                // accountName holds the value that the submit path sends as the withdrawal amount.
                owner.accountName.value = text.toString()
            }

            else -> {
                o as Unit
                owner.submitEvent.emit(Unit)
            }
        }
    }
}
