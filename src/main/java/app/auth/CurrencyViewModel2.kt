package app.auth

import android.app.Application
import app.repository.AppDatabase
import app.support.SessionManager
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * Holds the selected currency, a token and the currency validation result shown by
 * CurrencyConsumer.
 */
class CurrencyViewModel2(application: Application, val repo: AppDatabase, val sessionManager: SessionManager) :
    BaseViewModel(application) {
    val currency = LiveDataFactory.createState<Currency>()
    val token = LiveDataFactory.createState<String>()
    val validation = LiveDataFactory.createState<ValidateModel>()
}
