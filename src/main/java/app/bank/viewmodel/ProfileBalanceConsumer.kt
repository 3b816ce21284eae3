/*
 * Handles WalletViewModel inputs that carry no value: kind 0 refreshes the balance, kind 1 flips
 * the balance between the formatted amount and a masked form, and any other kind emits
 * profileRefreshed.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ui.TextFormatUtil

internal class ProfileBalanceConsumer(
    private val owner: WalletViewModel,
    private val kind: Int,
) : Consumer<Unit> {
    override fun accept(o: Unit) {
        when (kind) {
            0 -> owner.refreshBalance(isShow = true)
            1 -> {
                val view = owner.balanceText
                val manager = owner.sessionManager
                val flag = owner.balanceVisible
                val isShowing = flag.value == true
                // balanceVisible true means the text is masked, because WalletResponseHandler sets
                // it equal to masked, so true reveals the cached session balance and false hides
                // it again.
                when (isShowing) {
                    true -> {
                        val user = manager.userCover
                        val amount = user?.balance
                        val text = amount?.let { TextFormatUtil.format(manager.getCurrency()?.currency, it) }
                        view.value = text.toString()
                        flag.value = false
                    }

                    false -> {
                        view.value = manager.getCurrency()?.currency + " *****"
                        flag.value = true
                    }
                }
            }

            else -> owner.profileRefreshed.emit(Unit)
        }
    }
}
