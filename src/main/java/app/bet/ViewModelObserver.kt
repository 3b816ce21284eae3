/*
 * Maps BetTwoViewModel2 stream values to state changes by caseIndex. Case 0 starts the lottery
 * pool request and a balance load, and case 2 forces the toggle off. Case 1 copies a Boolean into
 * toggleEvent, and other indices copy it into pendingFlag.
 */
package app.bet

import app.api.BetApi
import app.network.ServiceFactory
import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

/** Consumer for WalletViewModel inputs, selected by case index. */
class ViewModelObserver(val owner: BetTwoViewModel2, val caseIndex: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> {
                // LOADING is set before subscribing. The pool result goes to BetTwoResponseHandler
                // case 0 and errors go to ErrorMessageHandler case 0, while loadBalance(false)
                // runs alongside.
                owner.viewState.onNext(LoadingState.LOADING)
                owner.subscribeWithResult(
                    ServiceFactory.create(BetApi::class.java, 60L).getLotteryPoolList(),
                    BetTwoResponseHandler(owner, 0),
                    ErrorMessageHandler(owner, 0)
                )
                owner.loadBalance(false)
            }
            1 -> {
                val enabled = value as Boolean
                owner.toggleEvent.onNext(enabled)
            }
            2 -> {
                owner.toggleEvent.onNext(false)
            }
            else -> {
                val enabled = value as Boolean
                owner.pendingFlag.onNext(enabled)
            }
        }
    }
}
