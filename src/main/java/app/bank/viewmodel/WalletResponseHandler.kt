/*
 * Applies successful balance responses for both wallet view models, chosen by kind and cast to the
 * matching owner. Kind 0 takes a JsonWalletBalance for WalletViewModel: it updates the session
 * user's balance, fills the balance text masked or not, replaces the transaction list and posts
 * WALLET_BALANCE. Any other kind takes a JsonWithdrawalMasterData for WithdrawBankViewModel: it
 * stores the master data, masks the balance, selects the first bank and may close the screen.
 * Nothing changes unless checkResponse accepts the response.
 */
package app.bank.viewmodel

import android.content.Intent
import app.screens.BaseViewModel
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.common.model.OpenType
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.server.response.JsonWalletBalance
import com.evneren.kinglotto4d.server.response.JsonWithdrawalMasterData

internal class WalletResponseHandler(
    private val owner: BaseViewModel,
    private val masked: Boolean,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                owner as WalletViewModel
                val response = p1 as JsonWalletBalance
                if (owner.checkResponse(response)) {
                    val sessionManager = owner.sessionManager
                    // The balance is set on the existing user object in place; userCover is not
                    // reassigned here.
                    sessionManager.userCover?.apply { this?.balance = response.data?.balance?.toDouble() }
                    val text =
                        response.data?.balance?.let {
                            TextFormatUtil.format(
                                sessionManager.getCurrency()
                                    ?.currency,
                                it,
                            )
                        }
                            ?: ""
                    owner.balanceVisible.value = masked
                    owner.balanceText.value =
                        if (masked) {
                            sessionManager.getCurrency()?.currency + " *****"
                        } else {
                            text
                        }
                    response.data?.lastTransactions?.let { list ->
                        if (owner.updateListState(list)) owner.lastTransactions.value = ArrayList(list.filterNotNull())
                    }
                    val intent = Intent()
                    intent.putExtra("STRING", text)
                    owner.eventSubscribeManager.post(ActionEvent(ActionType.WALLET_BALANCE, intent))
                }
            }

            else -> {
                owner as WithdrawBankViewModel
                val response = p1 as JsonWithdrawalMasterData
                if (owner.checkResponse(response)) {
                    response.data?.let { owner.masterData.value = it }
                    val sessionManager = owner.sessionManager
                    val updatedUser = sessionManager.userCover?.apply { this?.balance = response.data?.balance?.toDouble() }
                    sessionManager.userCover = updatedUser
                    owner.submitEnabled.value = true
                    owner.accountNumber.value = sessionManager.getCurrency()?.currency + " *****"
                    owner.eventSubscribeManager.post(ActionEvent(ActionType.UPDATE_PROFILE))
                    val banks = response.data?.banks
                    if (!banks.isNullOrEmpty()) {
                        val firstBank = banks.first()
                        // withdrawAmount receives the first bank's id as text, and
                        // WithdrawalEventConsumer uses this value as the bank id when it removes a
                        // bank or submits a withdrawal.
                        owner.withdrawAmount.value = firstBank.id.toString()
                    }
                    // Only masked true can close the screen: after a bank removal,
                    // WithdrawalErrorHandler reloads with masked false, so a profile-opened screen
                    // with no banks left stays open.
                    if (owner.bankName.value == OpenType.PROFILE && response.data?.banks.isNullOrEmpty() && masked) {
                        owner.dismissEvent.emit(Unit)
                    }
                }
            }
        }
    }
}
