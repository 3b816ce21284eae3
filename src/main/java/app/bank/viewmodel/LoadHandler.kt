package app.bank.viewmodel

import s6.c_2

/**
 * Type 0 loads deposit methods directly; any other type only emits loadEvent.
 */
class LoadHandler(
    val owner: DepositMethodViewModel,
    val type: Int,
) : c_2<Unit> {
    override fun accept(t: Unit?) {
        when (type) {
            0 -> owner.loadDepositMethods()
            else -> owner.loadEvent.e(Unit)
        }
    }
}
