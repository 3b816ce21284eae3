/*
 * Maps wallet screen actions to WalletViewModel calls: kinds 0 and 1 both refresh with a masked
 * balance, kind 2 emits withdrawRequested, and any other kind emits bankRemoved.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer

internal class WalletEventConsumer(
    private val owner: WalletViewModel,
    private val kind: Int,
) : Consumer<Unit> {
    override fun accept(o: Unit) {
        when (kind) {
            0 -> owner.refreshBalance(isShow = true)
            1 -> owner.refreshBalance(isShow = true)
            2 -> owner.withdrawRequested.emit(Unit)
            else -> owner.bankRemoved.emit(Unit)
        }
    }
}
