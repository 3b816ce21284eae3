/*
 * Holds the state and one-shot events of the main account and settings area, and exposes the
 * session, repository and event manager to the observer and callback classes. Those classes reach
 * it through their owner reference. It has no methods of its own. The three observers read the
 * session and emit into these fields, and they start API calls through callApi. VersionCallback
 * and ResponseCallback then write the results back here.
 */
package app.viewmodel2

import app.subjects.EventSubject
import app.subjects.MutableState
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import app.repository.AppDatabase
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.support.SessionManager

class MainViewModel(
    application: Application,
    val repo: AppDatabase,
    val sessionManager: SessionManager,
    val signalManager: EventSubscribeManager,
) : BaseViewModel(application) {

    /**
     * The MutableState fields keep the latest value for the screen: login flag, fixed label
     * string, fetched version, push preference and currency. The observers and callbacks fill
     * them.
     */
    val loggedInState: MutableState<Boolean> = LiveDataFactory.createState()
    val tokenState: MutableState<String> = LiveDataFactory.createState()
    val versionState: MutableState<JsonGetVersion> = LiveDataFactory.createState()
    val receivePushState: MutableState<Boolean> = LiveDataFactory.createState()
    val currencyState: MutableState<Currency> = LiveDataFactory.createState()

    /**
     * The EventSubject fields carry one-off signals, mostly Unit. webViewEvent instead carries a
     * BaseWebViewModel built from a number and a CMS URL that may be null.
     */
    val settingsEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val actionEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val defaultEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val genericEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val aboutEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val loginEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val pushEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val shareEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val webViewEvent: EventSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val faqEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val contactEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val notificationEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val rateEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val termsEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    /**
     * Receives the text emitted when the push token request fails.
     */
    val errorMessage: EventSubject<String> = LiveDataFactory.createEvent()

}
