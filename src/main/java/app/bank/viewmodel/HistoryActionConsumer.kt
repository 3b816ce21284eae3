/*
 * Handles the receipt screen's history actions, with caseIndex choosing the behaviour and fixing
 * what type the incoming value must be. It stores a fetched history, starts a re-buy request or
 * raises a custom-round event, closes the screen, refreshes the derived state, or turns a newly
 * created bet cover into a history record. Each branch that replaces history then calls
 * populateBetDetails to refresh the observed fields.
 */
package app.bank.viewmodel

import app.callback.ResultHandler
import app.screens.LoadingState
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.server.body.ReBuyCancelBetParam
import com.evneren.kinglotto4d.server.response.BetCover
import com.evneren.kinglotto4d.server.response.HistoryData
import io.reactivex.rxjava3.functions.Consumer

internal class HistoryActionConsumer(
    private val viewModel: BetReceiptViewModel,
    private val caseIndex: Int,
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                // The cast fails at runtime if index 0 is given anything other than HistoryData.
                val historyData = value as HistoryData
                viewModel.historySubject.onNext(historyData)
            }
            1 -> {
                val historySubject = viewModel.historySubject
                val customRoundData = historySubject.value?.customRoundData
                // A re-buy request is sent only when the bet has no custom round data; otherwise
                // that data goes to the screen through customRoundEvent.
                if (customRoundData.isNullOrEmpty()) {
                    val param = ReBuyCancelBetParam(id = historySubject.value?.id)
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.repo.reBuyCancelBet(param).let {
                        // Success goes to ReBetResultFunction case 0, which emits the returned
                        // cover; failures go to ResultHandler with code 21.
                        viewModel.subscribeWithResult(it, ReBetResultFunction(viewModel, 0), ResultHandler(viewModel, 21))
                    }
                } else {
                    customRoundData.let { viewModel.customRoundEvent.onNext(it) }
                }
            }
            2 -> viewModel.closeEvent.onNext(Unit)
            3 -> {
                // LOADING is set first because populateBetDetails ends by setting SUCCESS.
                viewModel.viewState.onNext(LoadingState.LOADING)
                viewModel.populateBetDetails()
            }
            else -> {
                // Any index outside 0 to 3 lands here and expects a BetCover; its amounts are
                // converted to Num through Double, while the fields a cover lacks are filled with
                // nulls, empty strings and zero or -1 values.
                val data = value as BetCover
                viewModel.betCreatedEvent.onNext(Unit)
                viewModel.historySubject.onNext(
                    HistoryData(
                        data.betAmount?.toDouble()?.let { Num(it) },
                        data.apiBetAmount?.toDouble()?.let { Num(it) },
                        null,
                        null,
                        data.id,
                        data.orderId,
                        data.status,
                        null,
                        data.betDateTimestamp,
                        data.createdTimestamp,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        data.betAmount?.toDouble()?.let { Num(it) },
                        data.orderId,
                        data.roundData,
                        data.userId,
                        data.roundProviderList,
                        data.jackpotBetData,
                        data.customRoundData,
                        null,
                        "",
                        "",
                        "",
                        Num(0.0),
                        "",
                        "",
                        "",
                        Num(0.0),
                        Num(0),
                        Num(0.0),
                        "",
                        Num(-1),
                        "",
                    )
                )
                viewModel.populateBetDetails()
            }
        }
    }
}
