/*
 * Handles menu taps for MainViewModel2 with an action code fixed at construction. Action 0 selects
 * the referral page, 1 reloads the wallet balance, 2 reloads master data, and any other code
 * selects the login page.
 */
package app.viewmodel2

import app.navigation.NavigationTarget
import io.reactivex.rxjava3.functions.Consumer

class MenuClickConsumer(
    private val viewModel: MainViewModel2,
    private val action: Int,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // Throws ClassCastException unless the stream emits Unit.
        t as Unit

        when (action) {
            0 -> with(viewModel as MainViewModel2) {
                if (currentPage.value != NavigationTarget.REFERRAL) {
                    currentPage.value = NavigationTarget.REFERRAL
                    updateMenus()
                }
            }

            1 -> (viewModel as MainViewModel2).loadWalletBalance()
            2 -> (viewModel as MainViewModel2).loadMasterData()
            else -> with(viewModel as MainViewModel2) {
                if (currentPage.value != NavigationTarget.LOGIN) {
                    currentPage.value = NavigationTarget.LOGIN
                    updateMenus()
                }
            }
        }
    }
}
