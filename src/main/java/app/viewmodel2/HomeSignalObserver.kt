/*
 * Uses the same id dispatch for the home area. Id 0 refreshes the session-derived states, ids 1 to
 * 4 fire navigation events or open the privacy URL, and any other id fires defaultEvent.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.base.BaseWebViewModel
import io.reactivex.rxjava3.functions.Consumer

class HomeSignalObserver(val owner: MainViewModel, val id: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (id) {
            0 -> {
                val sessionManager = owner.sessionManager
                val accessToken = sessionManager.userCover?.accessToken
                // A missing user cover, a null token and an empty token all count as logged out.
                owner.loggedInState.emit(!accessToken.isNullOrEmpty())
                // Emits a fixed string literal; nothing here is read from the session.
                owner.tokenState.emit("v1.1.0 (5)")
                owner.receivePushState.emit(sessionManager.isReceivePushNotification())
                val currency = sessionManager.getCurrency()
                // With no stored currency, currencyState keeps whatever it held before rather than
                // being cleared.
                if (currency != null) {
                    owner.currencyState.emit(currency)
                }
            }
            1 -> owner.loginEvent.emit(Unit)
            2 -> owner.webViewEvent.emit(
                BaseWebViewModel(2131821059, null, owner.sessionManager.getCmsData()?.privacyUrl)
            )
            3 -> owner.faqEvent.emit(Unit)
            4 -> owner.settingsEvent.emit(Unit)
            else -> owner.defaultEvent.emit(Unit)
        }
    }
}
