package viewmodel

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.bank.viewmodel.BetReceiptViewModel
import app.bank.viewmodel.HistoryActionConsumer
import app.bank.viewmodel.PrinterActionConsumer
import app.bank.viewmodel.ResultActionConsumer
import app.repository.BetRepository
import app.screens.LoadingState
import app.support.BluetoothPrinterManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.server.response.BetCover
import com.evneren.kinglotto4d.server.response.BetTwoData
import com.evneren.kinglotto4d.server.response.HistoryData
import io.reactivex.rxjava3.core.Observable

/**
 * The bet slip screen: the receipt logic of [BetReceiptViewModel] (its consumers do the work),
 * fed by the screen's [Input] and read through [Output].
 */
class OrderDetailViewModel(
    application: Application,
    repo: BetRepository,
    sessionManager: SessionManager,
    bluetoothPrinterManager: BluetoothPrinterManager,
    eventSubscribeManager: EventSubscribeManager,
) : BetReceiptViewModel(application, repo, sessionManager, bluetoothPrinterManager, eventSubscribeManager) {

    /**
     * Everything the screen supplies. setupInput subscribes each stream once.
     */
    interface Input {
        fun getDisposeBag(): DisposeBag
        fun onHistoryData(): Observable<HistoryData>
        fun onUpdate(): Observable<Unit>
        fun onBetCover(): Observable<BetCover>
        fun onBetTwoData(): Observable<BetTwoData>
        fun onShareClick(): Observable<Unit>
        fun onCancelClick(): Observable<Unit>
        fun onPrintClick(): Observable<Unit>
        fun onBetScriptClick(): Observable<Unit>
        fun onBetTwoScriptClick(): Observable<Unit>
        fun onBackClick(): Observable<Unit>
        fun onPrinterClick(): Observable<Unit>
        fun onBluetoothPermissionGranted(): Observable<Unit>
    }

    inner class Output {
        /**
         * The bet-one script shows when customRoundData is null or empty. The next line is its
         * exact complement, so exactly one script button shows.
         */
        val betScriptVisibility: Observable<Boolean> = historySubject.map { it.customRoundData.isNullOrEmpty() }
        val betTwoScriptVisibility: Observable<Boolean> = historySubject.map { !it.customRoundData.isNullOrEmpty() }
        /**
         * Print and share both depend on there being receipt text, so they appear together.
         */
        val printerMenuVisibility: Observable<Boolean> = hasCopyableText
        val shareMenuVisibility: Observable<Boolean> = hasCopyableText
        /**
         * The order of preference is idLabel, then orderId, then "-".
         */
        val transactionUsername: Observable<String> = historySubject.map { it.idLabel ?: it.orderId ?: "-" }
        val transactionDesc: Observable<String> = jackpotDataText
        val printerStatus: Observable<LoadingState> = bluetoothPrinterManager.loadingProgress
        val cancelSuccess: Observable<Unit> = retryEvent
        /**
         * Only the connected-to-printer message counts as success. Every message still reaches
         * showMessage.
         */
        val printSuccess: Observable<Unit> = bluetoothPrinterManager.messageEvent.filter { it == R.string.connected_to_printer_scuccessfully }.map { }
        val shareReceipt: Observable<Intent> = printTextEvent.map {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, it).setType("text/plain")
        }
        /**
         * The extra keys "OBJECT" and "STRING" must match what BetOneActivity and BetTwoActivity
         * read.
         */
        val openBetScript: Observable<Intent> = reBetCoverEvent.map { Intent(getApplication(), BetOneActivity::class.java).putExtra("OBJECT", it) }
        val openBetTwoScript: Observable<Intent> = customRoundEvent.map { Intent(getApplication(), BetTwoActivity::class.java).putExtra("STRING", it) }
        val requestBluetoothPermission = permissionRequest
        val showMessage: Observable<String> = bluetoothPrinterManager.messageEvent.map { getApplication<Application>().getString(it) }
        val finishActivity: Observable<Unit> = closeEvent
    }

    private val permissionRequest = LiveDataFactory.createEvent<Unit>()
    /**
     * This renames the delegated property's getter on the JVM. Without it, the getter would clash
     * with getOutput() below.
     */
    @get:JvmName("outputHolder")
    private val output by lazy { Output() }

    fun getOutput() = output

    fun setupInput(input: Input) {
        // The screen's DisposeBag is handed over before any of the subscriptions below are made.
        content.onNext(input.getDisposeBag())
        subscribeOnMain(input.onHistoryData(), HistoryActionConsumer(this, 0))
        subscribeOnMain(input.onBetCover(), HistoryActionConsumer(this, 4))
        subscribeOnMain(input.onBetTwoData(), PrinterActionConsumer(this, 0))
        subscribeOnMain(input.onUpdate(), HistoryActionConsumer(this, 3))
        subscribeOnMain(input.onShareClick(), ResultActionConsumer(this, 0))
        subscribeOnMain(input.onCancelClick(), ResultActionConsumer(this, 2))
        // Both script clicks share one action. The visibility outputs decide which button the user
        // can reach.
        subscribeOnMain(input.onBetScriptClick(), HistoryActionConsumer(this, 1))
        subscribeOnMain(input.onBetTwoScriptClick(), HistoryActionConsumer(this, 1))
        subscribeOnMain(input.onBackClick(), HistoryActionConsumer(this, 2))
        // From API 31 the printer needs BLUETOOTH_CONNECT; the screen asks and reports the grant.
        subscribeOnMain(Observable.merge(input.onPrintClick(), input.onPrinterClick())) {
            // Below API 31 there is no runtime Bluetooth permission, so printing goes ahead
            // directly.
            if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(getApplication(), "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.onNext(Unit)
            } else {
                // A permission-denied answer takes this same branch, so printing still needs the
                // grant first.
                PrinterActionConsumer(this, 3).accept(Unit)
            }
        }
        // After a grant, this goes straight to printing without checking the permission again.
        subscribeOnMain(input.onBluetoothPermissionGranted(), PrinterActionConsumer(this, 3))
        // The printer picker answers through the event bus.
        subscribeOnMain(eventSubscribeManager.events, ResultActionConsumer(this, 3))
    }
}
