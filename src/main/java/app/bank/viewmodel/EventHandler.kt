package app.bank.viewmodel

import com.evneren.kinglotto4d.manager.ActionEvent
import manager.ActionType
import s6.c_2

class EventHandler(
    val owner: DepositMethodViewModel,
    val type: Int,
) : c_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> owner.loadDepositMethods()
            else -> {
                // Any type other than 0 expects an ActionEvent; only DEFAULT opens.
                val event = t as ActionEvent
                when (event.action) {
                    ActionType.DEFAULT -> owner.openEvent.e(Unit)
                    else -> {
                    }
                }
            }
        }
    }
}
