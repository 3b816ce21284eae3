/*
 * Applies the outcome of a WithdrawBankViewModel request, chosen by kind: kind 0 passes an
 * ErrorInfo to the owner's handleError, and any other kind takes a JsonWalletBalance. A response
 * that passes checkResponse writes the server balance into the session's user. It then shows that
 * balance formatted in accountNumber and posts a WALLET_BALANCE event that carries the same text.
 */
package app.bank.viewmodel

import android.content.Intent
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

internal class BalanceErrorHandler(
    private val owner: WithdrawBankViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> owner.handleError(p1 as ErrorInfo, true)
            else -> {
                val response = p1 as JsonWalletBalance
                if (owner.checkResponse(response)) {
                    // False marks accountNumber as unmasked, and WithdrawalStateConsumer kind 1
                    // reads submitEnabled that way when it toggles the display.
                    owner.submitEnabled.value = false
                    val manager = owner.sessionManager
                    val updatedUser = manager.userCover?.apply { this?.balance = response.data?.balance?.toDouble() }
                    manager.userCover = updatedUser
                    owner.accountNumber.value =
                        manager.userCover?.balance?.let {
                            TextFormatUtil.format(
                                manager.getCurrency()?.currency,
                                it,
                            )
                        }.toString()
                    val intent = Intent()
                    intent.putExtra(
                        "STRING",
                        manager.userCover?.balance?.let {
                            TextFormatUtil.format(
                                manager.getCurrency()?.currency,
                                it,
                            )
                        },
                    )
                    // WithdrawalEventConsumer kind 1 compares the "STRING" extra with the master
                    // data balance to decide whether to reload.
                    owner.eventSubscribeManager.post(ActionEvent(ActionType.WALLET_BALANCE, intent))
                }
            }
        }
    }
}
