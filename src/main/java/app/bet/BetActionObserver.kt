/*
 * Reacts to values from BetTwoViewModel2 streams. The constructor's caseIndex fixes which branch
 * every accept call runs. Case 0 signals reloadEvent, case 1 handles ActionEvents, case 2 places a
 * bet from the selected number string, and any other index reloads the balance. The value must
 * match the branch's cast, an ActionEvent for case 1 and a String for case 2, or a
 * ClassCastException is thrown.
 */
package app.bet

import app.api.BetApi
import com.evneren.kinglotto4d.manager.ActionType
import app.network.ServiceFactory
import app.screens.LoadingState
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import io.reactivex.rxjava3.functions.Consumer

/** Consumer for WalletViewModel actions, selected by case index. */
class BetActionObserver(val owner: BetTwoViewModel2, val caseIndex: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> owner.reloadEvent.onNext(Unit)
            1 -> {
                val event = value as ActionEvent
                val actionType = event.type
                when (actionType) {
                    // Only WALLET_BALANCE events trigger a reload, which runs without the loading
                    // indicator.
                    // The reload posts WALLET_BALANCE itself, so a balance already shown is not
                    // loaded again.
                    ActionType.WALLET_BALANCE -> if (event.intent?.getStringExtra("STRING") != owner.balanceText.value) owner.loadBalance(true)
                    else -> Unit
                }
            }
            2 -> {
                val s = value as String
                val length = s.length
                // An empty selection only posts an error message id. No loading state is shown and
                // no request is sent.
                if (length == 0) {
                    owner.errorMessageId.onNext(R.string.no_number_selected)
                } else {
                    // Loading is shown and the toggle is switched off before the request starts.
                    // BetTwoResponseHandler case 2 and ErrorMessageHandler case 1 receive its
                    // outcome.
                    owner.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    owner.toggleEvent.onNext(false)
                    // All three constructor arguments are null, and the fields set next carry the
                    // numbers, the bet type and pendingFlag's current value.
                    val param = PlaceBetTwoParam(null, null, null)
                    param.customRoundData = s
                    param.setBetTypeToTwo()
                    param.isABSThreePM = owner.pendingFlag.value
                    owner.subscribeWithResult(
                        ServiceFactory.create(BetApi::class.java, 180L).placeBetTwo(param),
                        BetTwoResponseHandler(owner, 2),
                        ErrorMessageHandler(owner, 1)
                    )
                }
            }
            else -> owner.loadBalance(true)
        }
    }
}
