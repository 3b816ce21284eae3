/*
 * Handles the results of requests made by BetTwoViewModel2, and the kind set at construction says
 * what the payload is. Kind 0 is a lottery pool response, kind 1 an error and any other kind a
 * placed bet. Valid responses update the view model's subjects, and errors go to handleError.
 */
package app.bet

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonBet2LotteryPool
import com.evneren.kinglotto4d.server.response.JsonBetTwo
import com.evneren.kinglotto4d.manager.ActionType
import app.ui.formatDecimal

/**
 * Handles the responses of the bet two view model2.
 */
class BetTwoResponseHandler(val owner: BetTwoViewModel2, val kind: Int) : Function1<Any?, Unit> {
    /** Dispatches by kind: lottery pool response, error, or placed bet response. */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val toPair = p0 as JsonBet2LotteryPool
                with(owner) {
                    if (isResponseValid(toPair)) {
                        // A missing data object or flag counts as no 3pm pool.
                        has3pmPoolState.onNext(toPair.data?.has3pmPool ?: false)
                    }
                }
            }

            1 -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    handleError(toPair, true)
                }
            }

            else -> {
                val toPair = p0 as JsonBetTwo
                with(owner) {
                    if (isResponseValid(toPair)) {
                        // The balance is stored in the session first so the text below is
                        // formatted from it. With no userCover the chain gives null, and the text
                        // becomes "null".
                        sessionManager.userCover?.balance = toPair.data?.balance?.toDouble()
                        balanceText.onNext(
                            sessionManager.userCover?.balance?.formatDecimal(sessionManager.getCurrency()?.currency).toString()
                        )
                        eventSubscribeManager.post(ActionEvent(ActionType.BET_THREE_PLACE_BET))
                        toPair.data?.data?.let(betResultEvent::onNext)
                    }
                }
            }
        }
    }
}
