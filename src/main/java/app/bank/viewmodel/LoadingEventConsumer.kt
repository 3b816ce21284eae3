/*
 * Drives WalletViewModel balance refreshes from its inputs: kinds 0 and 2 refresh directly, kind 1
 * refreshes only for three action types, and any other kind emits walletRefreshed.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType

internal class LoadingEventConsumer(
    private val owner: WalletViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                o as Unit
                // isShow false sets DISPLAY_LOADING, and because refreshBalance passes isShow on
                // as masked, the fetched balance is shown in full.
                owner.refreshBalance(isShow = false)
            }

            1 -> {
                val actionEvent = o as ActionEvent
                // refresh only for these action types
                when (actionEvent.type) {
                    ActionType.BO_STATUS_UPDATE, ActionType.DEPOSIT_FINISH, ActionType.UPDATE_PROFILE -> owner.refreshBalance(isShow = true)
                    else -> Unit
                }
            }

            2 -> {
                o as Unit
                owner.refreshBalance(isShow = true)
            }

            else -> {
                o as Unit
                owner.walletRefreshed.emit(Unit)
            }
        }
    }
}
