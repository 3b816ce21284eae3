/*
 * Turns UI actions into effects on BetTwoViewModel2. Kind 0 fires refreshEvent and kind 1 sends a
 * message. Any other kind checks the amount of an order text through the bet API.
 */
package app.bet

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.CheckOrderParam
import app.api.BetApi
import app.network.ServiceFactory
import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the refresh and message actions and the check order amount request.
 */
class CheckOrderRequestConsumer(val owner: BetTwoViewModel2, val kind: Int) : Consumer<Any?> {
    /** Reacts to the specific UI action prepared by the ViewModel. */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                with(owner) {
                    refreshEvent.onNext(Unit)
                }
            }

            1 -> {
                with(owner) {
                    messageEvent.onNext("D")
                }
            }

            else -> {
                val toPair = p0 as String

                // Empty text only shows an error string and sends no request.
                if (toPair.isEmpty()) {
                    owner.errorMessageId.onNext(R.string.empty_order_data)
                } else {
                    owner.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    // The parameter is built with null and then given the order text.
                    val param = CheckOrderParam(null)
                    param.order = toPair

                    val apiService = ServiceFactory.create(BetApi::class.java, 60)

                    // On success, CheckOrderResultHandler kind 0 writes the result to
                    // orderAmountText; errors reach handleError through BetTwoResponseHandler kind
                    // 1.
                    owner.subscribeWithResult(
                        apiService.checkOrder(param),
                        CheckOrderResultHandler(owner, 0),
                        BetTwoResponseHandler(owner, 1)
                    )
                }
            }
        }
    }
}
