/*
 * Handles the outcomes of WithdrawBankViewModel submit and remove requests by kind. Kind 0
 * receives an ErrorInfo and, once handleError accepts it, shows the first amount error as a failed
 * validation. Any other kind receives a RootResponse and, when it checks out, reloads the
 * withdrawal master data.
 */
package app.bank.viewmodel

import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.RootResponse

internal class WithdrawalErrorHandler(
    private val owner: WithdrawBankViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val response = p1 as ErrorInfo
                if (owner.handleError(response, true)) {
                    if (!response.error
                            ?.amount
                            .isNullOrEmpty()
                    ) {
                        owner.validation.value = ValidateResultFactory.create(false, response.error?.amount?.first())
                    }
                }
            }

            else -> {
                val response = p1 as RootResponse
                if (owner.checkResponse(response)) {
                    owner.viewState.value = LoadingState.LOADING
                    // masked false only keeps WalletResponseHandler from dismissing a
                    // profile-opened screen whose last bank was just removed; the balance is still
                    // shown masked.
                    owner.subscribeWithResult(
                        owner.repository.api.getWithdrawalMasterData(),
                        WalletResponseHandler(owner, false, 1),
                        BalanceErrorHandler(owner, 0),
                    )
                }
            }
        }
    }
}
