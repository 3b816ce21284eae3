/*
 * Drives the bet confirmation step from BetViewModel. Type 0 copies the stored place-bet
 * parameters into the display subjects and recomputes the totals. Any other type sends a position
 * back to the edit-number flow.
 */
package app.bet

import android.content.Intent
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer

class BetSetupConsumer(val viewModel: BetViewModel, val type: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (type) {
            0 -> {
                val placeParam = viewModel.placeBetParam.value
                placeParam?.betDateFormat?.let { viewModel.numberText.onNext(it) }
                viewModel.roundDataList.onNext(placeParam?.betData ?: arrayListOf())
                val urls = ArrayList<String?>()
                (placeParam?.poolSide ?: arrayListOf()).forEach { p -> urls.add(p?.imgUrl) }
                viewModel.imageUrls.onNext(urls)
                // Totals run last because they read the round list emitted just above.
                viewModel.updateBalanceTotals()
            }
            else -> {
                // The position travels under the "INT" extra of a BET_ONE_EDIT_NUMBER event, and
                // loadingEvent fires after the event is posted.
                val pos = param as Int
                viewModel.eventSubscribeManager.post(
                    ActionEvent(ActionType.BET_ONE_EDIT_NUMBER, Intent().apply { putExtra("INT", pos) })
                )
                viewModel.loadingEvent.onNext(Unit)
            }
        }
    }
}
