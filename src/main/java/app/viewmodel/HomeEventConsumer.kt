/*
 * Reacts to HomeViewModel events by kind: kind 0 reloads lottery results whatever the item, and
 * any other kind reads an ActionEvent and reloads the home cover only for home updates, bet
 * cancellation and the three place-bet types; other event types are ignored.
 */
package app.viewmodel

import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer

class HomeEventConsumer(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(it: Any) {
        with(viewModel) {
            when (kind) {
                0 -> loadLotteryResults()
                else -> {
                    val event = it as ActionEvent
                    if (event.type in listOf(
                            ActionType.UPDATE_HOME,
                            ActionType.CANCEL_BET,
                            ActionType.BET_ONE_PLACE_BET,
                            ActionType.BET_TWO_PLACE_BET,
                            ActionType.BET_THREE_PLACE_BET
                        )
                    ) {
                        loadHomeCover()
                    }
                }
            }
        }
    }
}
