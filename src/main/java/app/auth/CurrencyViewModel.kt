package app.auth

import android.app.Application
import app.repository.AppDatabase
import app.subjects.EventSubject
import app.screens.BaseViewModel
import app.support.SessionManager
import com.evneren.kinglotto4d.server.response.Currency
import kotlin.Unit
import app.ui.LiveDataFactory
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.util.JsonHelper
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.kinglotto4d.server.response.ErrorInfo
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the currency list and three payload-free event streams; the constructor only passes the
 * application to the base view model.
 */
class CurrencyViewModel(
    application: Application,
    val repository: AppDatabase,
    val sessionManager: SessionManager,
) :
    BaseViewModel(application) {
    val currencies = LiveDataFactory.create<ArrayList<Currency?>>()
    /**
     * Unit events carry no data, so subscribers react to the emission itself, not to a value.
     */
    val refreshSignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()
    val retrySignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()
    val resetSignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()

    /** The currency screen, on which the logout dialog and the restart are shown. */
    val contextSubject = LiveDataFactory.create<CurrencyActivity>()
    val showLogoutLoading get() = viewState

    // A currency picked while signed in, saved once the logout is through.
    private var pendingCurrency: Currency? = null

    /** Loads the list; after a logout for a currency change, saves that currency instead. */
    fun initContent(flag: Int) {
        val pending = pendingCurrency
        if (pending != null && sessionManager.userCover == null) {
            select(pending)
            return
        }
        DialogAction(this, 20).accept(flag)
    }

    fun getList() = DialogAction(this, 20).accept(Unit)

    /** A tapped row: signed in, the change is confirmed first, since it logs the user out. */
    fun postValue(position: Int) {
        val currency = currencies.value?.getOrNull(position) ?: return
        if (sessionManager.userCover != null) {
            pendingCurrency = currency
            IndexedObserver(contextSubject.value!!, 13).accept(Unit)
        } else {
            select(currency)
        }
    }

    fun <T : Any> subscribe(observable: Observable<T>, responseAction: (T) -> Any?, errorAction: (ErrorInfo) -> Any?) =
        subscribeWithResult(observable, responseAction, errorAction)

    // The currency is saved and the app starts again from the splash, to use it everywhere.
    private fun select(currency: Currency) {
        pendingCurrency = null
        sessionManager.preferences.put(JsonHelper.toJson(currency), SessionManager.CURRENCY)
        refreshSignal.onNext(Unit)
        DialogAction(contextSubject.value!!, 15).accept(Unit)
    }
}
