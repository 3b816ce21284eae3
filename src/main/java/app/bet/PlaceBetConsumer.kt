/*
 * Handles the final bet actions. Type 0 forwards a tapped position to numberEvent. Every other
 * type first checks pool draw times. If none has passed, it converts the stored parameters into a
 * PlaceBetParam request and submits it through BetApi with a deposit handler and a response
 * handler.
 */
package app.bet

import app.api.BetApi
import app.bet.handlers.BetDepositHandler
import app.callback.ResponseHandler
import app.screens.LoadingState
import app.network.ServiceFactory
import app.util.JsonHelper
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.PlaceBetParam
import io.reactivex.rxjava3.functions.Consumer

class PlaceBetConsumer(val viewModel: BetViewModel, val type: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (type) {
            0 -> {
                val pos = param as Int
                viewModel.numberEvent.onNext(pos)
            }
            else -> {
                val placeParam = viewModel.placeBetParam.value
                // pools whose draw time (in seconds) has already passed
                val expired = (placeParam?.poolSide ?: arrayListOf()).count { p ->
                    (p?.drawDate?.toLong() ?: 0L) < System.currentTimeMillis() / 1000
                }
                if (expired > 0) {
                    viewModel.errorMessageId.onNext(R.string.bet_time_have_expired)
                } else {
                    // With no stored parameters, nothing is sent and no error is shown.
                    placeParam?.let {
                        val betParam = PlaceBetParam().apply {
                            betDate = it.betDate
                            betDateFormat = it.betDateFormat
                            betTotalAmount = it.betTotalAmount
                            // Pools are sent as a JSON array of their game codes, and bet data as
                            // a JSON string rather than nested objects.
                            poolSide = JsonHelper.instance().toJson(it.poolSide?.map { p -> p?.gameCode } ?: arrayListOf<String>())
                            providerId = it.providerId
                            betData = JsonHelper.instance().toJson(it.betData)
                        }
                        // The loading state is set before the request is subscribed, so it is
                        // already showing when the handlers run.
                        viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                        viewModel.subscribeWithResult(
                            ServiceFactory.create(BetApi::class.java, 180L).placeBet(betParam),
                            BetDepositHandler(1, viewModel, betParam),
                            ResponseHandler(viewModel, 11),
                        )
                    }
                }
            }
        }
    }
}
