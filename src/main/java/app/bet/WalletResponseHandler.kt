/*
 * Finishes BetOneViewModel requests. Case 0 passes an ErrorInfo to handleError with true, and any
 * other case applies a JsonWalletBalance response. On success the balance goes to the balance
 * stream and the session's userCover and is shown as currency text. It is then used to update
 * totals and broadcast as a WALLET_BALANCE event whose STRING extra holds the same text.
 */
package app.bet

import android.content.Intent
import com.evneren.kinglotto4d.manager.ActionType
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

/** Handles JSON responses for wallet view model chain */
class WalletResponseHandler(val owner: BetOneViewModel, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val info = result as ErrorInfo
                owner.handleError(info, true)
            }
            else -> {
                // A wrong payload type for the chosen case throws ClassCastException.
                val balance = result as JsonWalletBalance
                val isSuccess = owner.handleResponse(balance)
                val sessionManager = owner.sessionManager
                if (isSuccess) {
                    val data = balance.data
                    // The balance stream is updated only when data and its balance are present,
                    // while userCover's balance is set to null in that case.
                    if (data != null) {
                        val balanceNum = data.balance
                        if (balanceNum != null) {
                            owner.balance.onNext(balanceNum.toDouble())
                        }
                    }
                    sessionManager.userCover = sessionManager.userCover.apply { this?.balance = balance.data?.balance?.toDouble() }
                    // userCover is updated first, so the text cannot show the
                    // previous stored balance while the event carries the new one.
                    owner.balanceText.onNext(
                        sessionManager.userCover?.balance
                            ?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }
                            .toString()
                    )
                    // updateTotals runs after both the balance stream and balanceText hold the new
                    // value, and the event is posted last.
                    owner.updateTotals()
                    owner.eventSubscribeManager.post(
                        ActionEvent(
                            ActionType.WALLET_BALANCE,
                            Intent().apply {
                                putExtra(
                                    "STRING",
                                    sessionManager.userCover?.balance
                                        ?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }
                                        .toString(),
                                )
                            },
                        ),
                    )
                }
            }
        }
        return Unit
    }
}
