package app.bank.viewmodel

import android.app.Application
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.SessionManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * The transfer screen (TransferViewModel): TransferInputHandler and TransferClickHandler write
 * these fields; ResponseHandler kind 26 reports a done transfer on [dataEvent].
 */
class ApiClient(
    application: Application,
    val repository: WalletRepository,
    val currencyProvider: SessionManager,
) : BaseViewModel(application) {
    /** The screen's bag; the subscriptions made here end with the screen. */
    val disposeBagInput get() = content
    val selectedCurrency: MutableState<Currency> = LiveDataFactory.create()
    /**
     * When targetId is set, a transfer passes the mobile check with no typed number (see
     * TransferClickHandler).
     */
    val targetId: MutableState<String> = LiveDataFactory.create()
    val mobileInput: MutableState<String> = LiveDataFactory.create()
    /** The typed amount (ResultListener kind 7). */
    val textInput: MutableState<String> = LiveDataFactory.create()
    /** The currency code shown in front of the amount. */
    val amountDisplay = selectedCurrency.map { it.currency.orEmpty() }
    val mobileDisplay: MutableState<ValidateModel> = LiveDataFactory.create()
    val submitDisplay: MutableState<ValidateModel> = LiveDataFactory.create()
    val dataEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    /**
     * transferResult is the same subject as dataEvent, so both names see the same emission.
     */
    val transferResult get() = dataEvent
}
