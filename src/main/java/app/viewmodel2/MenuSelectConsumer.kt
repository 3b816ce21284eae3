/*
 * Handles further menu taps for MainViewModel2, and the action code set at construction picks the
 * reaction. Action 0 selects the wallet page, 1 the live chat page, 2 emits showSupportSignal, 3
 * reloads master data, and any other code selects the join-now page.
 */
package app.viewmodel2

import app.navigation.NavigationTarget
import io.reactivex.rxjava3.functions.Consumer

class MenuSelectConsumer(
    private val viewModel: MainViewModel2,
    private val action: Int,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        t as Unit

        when (action) {
            0 -> with(viewModel as MainViewModel2) {
                // A page switch rebuilds the menus only when the page changes, so repeated taps on
                // the current page leave the existing menu models and fragments in place.
                if (currentPage.value != NavigationTarget.WALLET) {
                    currentPage.value = NavigationTarget.WALLET
                    updateMenus()
                }
            }

            1 -> with(viewModel as MainViewModel2) {
                if (currentPage.value != NavigationTarget.LIVECHAT) {
                    currentPage.value = NavigationTarget.LIVECHAT
                    updateMenus()
                }
            }

            2 -> (viewModel as MainViewModel2).showSupportSignal.emit(Unit)

            3 -> (viewModel as MainViewModel2).loadMasterData()

            else -> with(viewModel as MainViewModel2) {
                if (currentPage.value != NavigationTarget.JOIN_NOW) {
                    currentPage.value = NavigationTarget.JOIN_NOW
                    updateMenus()
                }
            }
        }
    }
}
