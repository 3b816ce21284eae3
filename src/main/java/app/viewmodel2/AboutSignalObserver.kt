/*
 * Runs one main-screen action for each signal, chosen by the id fixed at construction. The Unit
 * argument is ignored, so a single Consumer class can serve several handlers on MainViewModel. Ids
 * 0, 1, 4 and 5 fire plain events, and id 2 opens the CMS about-us URL in a web view. Id 3 and
 * every id outside 0 to 5 show loading and start an API call whose outcomes go to the callback
 * classes.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.base.BaseWebViewModel
import app.screens.LoadingState
import app.network.ServiceFactory
import app.api.AuthApi
import app.callback.CallbackDispatcher
import io.reactivex.rxjava3.functions.Consumer

class AboutSignalObserver(val owner: MainViewModel, val id: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (id) {
            0 -> owner.aboutEvent.emit(Unit)
            1 -> owner.shareEvent.emit(Unit)
            2 -> owner.webViewEvent.emit(
                BaseWebViewModel(2131820580, null, owner.sessionManager.getCmsData()?.aboutUsUrl)
            )
            3 -> {
                owner.viewState.emit(LoadingState.DISPLAY_LOADING)
                // Version check: the JsonGetVersion reply goes to VersionCallback kind 0, which
                // can publish it, and an ErrorInfo goes to ResponseCallback kind 1.
                owner.callApi(
                    ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android"),
                    VersionCallback(owner, 0),
                    ResponseCallback(owner, 1)
                )
            }
            4 -> owner.rateEvent.emit(Unit)
            5 -> owner.contactEvent.emit(Unit)
            else -> {
                owner.viewState.emit(LoadingState.DISPLAY_LOADING)
                // Any id other than 0 to 5 logs out. ResponseCallback kind 0 clears the session
                // and asks for a refresh only when handleResponse accepts the reply.
                owner.callApi(
                    ServiceFactory.create(AuthApi::class.java, 60L).logout(),
                    ResponseCallback(owner, 0),
                    CallbackDispatcher(owner, 18)
                )
            }
        }
    }
}
