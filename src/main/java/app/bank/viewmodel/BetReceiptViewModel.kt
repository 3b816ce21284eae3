/*
 * Turns the bet history held in historySubject into the separate states a receipt screen observes,
 * and holds the one-shot events that the consumer and function classes in this package push into.
 * Those classes write history first and then call populateBetDetails, which derives currency,
 * providers, active status and jackpot text from it and ends by reporting success on viewState.
 */
package app.bank.viewmodel

import android.app.Application
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.server.response.HistoryData
import com.evneren.kinglotto4d.server.response.ReBetCover
import app.repository.BetRepository
import app.support.BluetoothPrinterManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.ui.LiveDataFactory

/**
 * Open so it can be subclassed; the repository, session, printer and event managers are public
 * because the consumer classes reach into them directly.
 */
open class BetReceiptViewModel(
    application: Application,
    val repo: BetRepository,
    val sessionManager: SessionManager,
    val bluetoothPrinterManager: BluetoothPrinterManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    // ── MutableState ──────────────────────────────────────────
    val historySubject = LiveDataFactory.mutableState<HistoryData>()
    val statusActive = LiveDataFactory.mutableState<Boolean>()
    val hasCopyableText = LiveDataFactory.mutableState<Boolean>()
    val roundProviders = LiveDataFactory.mutableState<ArrayList<String>>()
    val jackpotDataText = LiveDataFactory.mutableState<String>()
    val jackpotDataHtml = LiveDataFactory.mutableState<String>()
    val currencyName = LiveDataFactory.mutableState<String>()
    val copyBetText = LiveDataFactory.mutableState<String>()
    val orderText = LiveDataFactory.mutableState<String>()

    // ── EventSubject ──────────────────────────────────────────
    val closeEvent = LiveDataFactory.eventSubject<Unit>()
    val retryEvent = LiveDataFactory.eventSubject<Unit>()
    val reBetCoverEvent = LiveDataFactory.eventSubject<ReBetCover>()
    val betCreatedEvent = LiveDataFactory.eventSubject<Unit>()
    val printTextEvent = LiveDataFactory.eventSubject<String>()
    val copyTextEvent = LiveDataFactory.eventSubject<String>()
    val bluetoothEvent = LiveDataFactory.eventSubject<Unit>()
    val customRoundEvent = LiveDataFactory.eventSubject<String>()
    val printerModelEvent = LiveDataFactory.eventSubject<SpinnerModel>()

    // ── Helpers ───────────────────────────────────────────────
    fun populateBetDetails() {
        val cur = sessionManager.getCurrency()
        // The currency name is pushed only when the session has one, so otherwise the earlier
        // value is left alone.
        if (cur?.currency != null) {
            cur.currency?.let { currencyName.onNext(it) }
        }

        val history = historySubject
        // With no history loaded, the providers fall back to an empty list rather than null.
        roundProviders.onNext(history.value?.roundProviderList ?: arrayListOf())
        // True only when the status is exactly "active"; a missing history gives false.
        statusActive.onNext(history.value?.status == "active")

        history.value?.jackpotBetData?.let {
            // Escaped line breaks in the raw jackpot text become real ones and double quotes are
            // stripped; the HTML copy then swaps each line break for <br/>, so a raw backslash-n
            // between A and B ends up as A<br/>B.
            val content = it.replace("\\n", "\n").replace("\\/", "\\").replace("\"", "")
            val html = content.replace("\n", "<br/>")
            jackpotDataText.onNext(content)
            jackpotDataHtml.onNext(html)
        }

        history.value?.customRoundData

        // Reads the stored text rather than the local content, so when the history has no jackpot
        // data the flag follows whatever that state already holds.
        hasCopyableText.onNext(!jackpotDataText.value.isNullOrEmpty())
        viewState.onNext(LoadingState.SUCCESS)
    }
}
