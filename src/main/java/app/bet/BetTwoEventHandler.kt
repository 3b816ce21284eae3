/*
 * Routes values from a UI stream into the shared BetViewModel, and the handlerType given at
 * construction picks which route every accept call takes. Type 0 forwards a place-bet parameter.
 * Type 1 reads one row of roundDataList and publishes its bet-type value. Any other type removes a
 * row and notifies the rest of the app.
 */
package app.bet

import android.content.Intent
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType

class BetTwoEventHandler(
    private val owner: BetViewModel,
    private val handlerType: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (handlerType) {
            0 -> {
                // The cast throws ClassCastException if a handler of type 0 receives anything
                // other than CustomPlaceBetParam, and types 1 and others likewise need an Int.
                val param = t as CustomPlaceBetParam
                owner.placeBetParam.onNext(param)
            }
            1 -> {
                val index = t as Int
                // The handler returns silently when the list or the row's betType value is null,
                // so nothing is emitted on dataEvent.
                val current = owner.roundDataList.getValue() ?: return
                val data = current[index]
                val betTypeData = data?.betType?.a ?: return
                owner.dataEvent.onNext(betTypeData)
            }
            else -> {
                val index = t as Int
                val current = owner.roundDataList.getValue() ?: return
                // The list held by roundDataList is mutated in place before it is republished, so
                // the posted index refers to the row's position before removal.
                current.removeAt(index)
                owner.eventSubscribeManager.post(
                    ActionEvent(ActionType.BET_ONE_REMOVE_NUMBER, Intent().apply { putExtra("INT", index) })
                )
                // When the last row is removed, only loadingEvent fires, and the empty list is
                // neither republished nor re-totalled.
                if (current.isEmpty()) {
                    owner.loadingEvent.onNext(Unit)
                } else {
                    owner.roundDataList.onNext(current)
                    owner.updateBalanceTotals()
                }
            }
        }
    }
}
