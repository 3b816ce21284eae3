package app.auth

import android.app.Application
import app.repository.AppDatabase
import app.subjects.EventSubject
import app.screens.BaseViewModel
import app.support.SessionManager
import com.evneren.kinglotto4d.server.response.Currency
import kotlin.Unit
import app.ui.LiveDataFactory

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
    val currencies = LiveDataFactory.create<ArrayList<Currency>>()
    /**
     * Unit events carry no data, so subscribers react to the emission itself, not to a value.
     */
    val refreshSignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()
    val retrySignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()
    val resetSignal: EventSubject<Unit> = LiveDataFactory.createEvent<Unit>()
}
