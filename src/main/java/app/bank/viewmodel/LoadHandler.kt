/*
 * Routes DepositMethodViewModel lifecycle signals: type 0 loads deposit methods, and any other
 * type emits loadEvent.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LoadHandler(
    val owner: DepositMethodViewModel,
    val type: Int,
) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        when (type) {
            0 -> owner.loadDepositMethods()
            else -> owner.loadEvent.onNext(Unit)
        }
    }
}
