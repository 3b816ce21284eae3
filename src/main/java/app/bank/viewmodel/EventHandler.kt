/*
 * Routes signals for DepositMethodViewModel: type 0 reloads deposit methods, and any other type
 * treats t as an ActionEvent and emits openEvent only for DEFAULT, ignoring other action types.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer

class EventHandler(
    val owner: DepositMethodViewModel,
    val type: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> owner.loadDepositMethods()
            else -> {
                val event = t as ActionEvent
                when (event.type) {
                    ActionType.DEFAULT -> owner.openEvent.onNext(Unit)
                    else -> {
                    }
                }
            }
        }
    }
}
