/*
 * Shows the detail of one bet order and wires it to OrderDetailViewModel through relays. onCreate
 * reads the order from the intent into one of three state relays and inflates the binding. It then
 * hands the view model an Input of relays and click streams before emitting the first update. The
 * view model's outputs drive card visibility, labels, the receipt list and the toolbar menu flags,
 * and each flag change calls invalidateOptionsMenu so onCreateOptionsMenu re-reads them. Menu
 * taps, the Bluetooth permission result and the print, share and cancel flows travel as events
 * between the two, and the printer is disconnected when the activity is destroyed.
 */
package com.evneren.kinglotto4d.module.wallet.ui.activity

import adapter.BetReceiptAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import io.reactivex.rxjava3.core.Observable
import androidx.core.app.ActivityCompat
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.BetCover
import com.evneren.kinglotto4d.server.response.BetTwoData
import com.evneren.kinglotto4d.server.response.HistoryData
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.OrderDetailViewModel
import app.ui.createEventRelay
import app.ui.createStateRelay
import app.ui.stateOf
import app.ui.throttleClicks
import app.ui.binding.OrderDetailBinding
import app.callback2.ActionDispatcher2
import ui.callbacks.OrderDetailDialogConsumer
import ui.callbacks.OrderDetailNavConsumer
import ui.callbacks.OrderDetailConsumer

class OrderDetailActivity : BaseActivity() {

    override val hasBackNavigation: Boolean
        get() = true
    /**
     * Normally only one of these three receives a value: all are read from the same extra key, and
     * getExtraValue returns null unless the stored object has the requested type.
     */
    private val historyDataRelay = createStateRelay<HistoryData>()
    private val betCoverRelay = createStateRelay<BetCover>()
    private val betTwoDataRelay = createStateRelay<BetTwoData>()
    /**
     * Wrapped in stateOf so the adapter set on the RecyclerView in onCreate is the same one later
     * filled through replaceItems.
     */
    val betAdapter = stateOf(BetReceiptAdapter())
    private val viewModel: OrderDetailViewModel by viewModel()
    lateinit var binding: OrderDetailBinding
    /**
     * Menu visibility flags that start visible; onCreateOptionsMenu reads them each time the menu
     * is rebuilt.
     */
    val isPrinterMenuVisible = stateOf(true)
    val isShareMenuVisible = stateOf(true)
    /**
     * Emits once the BLUETOOTH_CONNECT request comes back granted, and is passed to the view model
     * as onBluetoothPermissionGranted.
     */
    private val permissionGrantedRelay = createEventRelay<Unit>()
    // Read by ActionDispatcher2 kind 13, which draws the rounds and wins.
    val dimenLazy = lazy { dimensionProvider }
    val sessionLazy = lazy { sessionManager }
    fun activityContext() = packageContext

    /**
     * Hold the items found in the most recent inflate of the menu.
     */
    private val printerMenuItemRelay = createStateRelay<MenuItem>()
    private val shareMenuItemRelay = createStateRelay<MenuItem>()
    /**
     * Click events from the menu; printClickRelay also triggers a menu rebuild in bindAction.
     */
    private val cancelClickRelay = createEventRelay<Unit>()
    private val shareClickRelay = createEventRelay<Unit>()
    private val printClickRelay = createEventRelay<Unit>()
    private val backClickRelay = createEventRelay<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key OBJECT is tried for each type in turn, so the extra lands in the relay that
        // matches its type and the other two stay empty.
        intent?.run {
            getExtraValue<HistoryData>("OBJECT")?.let { historyDataRelay.emit(it) }
            getExtraValue<BetCover>("OBJECT")?.let { betCoverRelay.emit(it) }
            getExtraValue<BetTwoData>("OBJECT")?.let { betTwoDataRelay.emit(it) }
        }

        binding = OrderDetailBinding.inflate(layoutInflater).apply {
            betRecyclerView.adapter = betAdapter.value
        }

        // The Input is set up before the outputs are observed, and updateRelay fires last, so the
        // view model sees the first update only after every stream is wired.
        initView(binding)
        bindViewModel(viewModel)
        setupViewModel()
        bindOutput()
        bindAction()
        updateRelay.emit(Unit)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.let {
            it.inflate(R.menu.history_filter_menu, menu)
            // findItem may return null, hence the safe calls; comparing with == true treats an
            // unset flag as hidden.
            printerMenuItemRelay.emit(menu.findItem(R.id.printerItem))
            printerMenuItemRelay.value?.isVisible = isPrinterMenuVisible.value == true
            shareMenuItemRelay.emit(menu.findItem(R.id.shareItem))
            shareMenuItemRelay.value?.isVisible = isShareMenuVisible.value == true
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, configuration changes included.
        bluetoothPrinterManager.disconnect()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shareItem -> shareClickRelay.emit(Unit)
            R.id.printerItem -> printClickRelay.emit(Unit)
            R.id.cancelItem -> cancelClickRelay.emit(Unit)
        }
        // The three known ids emit their event and then still reach the base handler; any other id
        // goes only to the base handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the one used in bindAction. Only the first result is checked, since a
        // single permission is asked for.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedRelay.emit(Unit)
                return
            }
            if (grantResults.first() == PackageManager.PERMISSION_DENIED) {
                // When a rationale may be shown, the dialog asks again on API 31 and above, where
                // BLUETOOTH_CONNECT exists; below 31 the method ends without a message.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_CONNECT")) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        showPermissionDialog(
                            getString(2131820998, getString(2131820997)),
                            getString(2131821137),
                            arrayOf("android.permission.BLUETOOTH_CONNECT")
                        )
                        return
                    }
                } else {
                    // The user refused for good, so only explain why printing is unavailable
                    showToast(getString(2131820998, getString(2131820997)))
                }
            }
        }
    }

    /** --------------------------- ViewModel Binding ------------------------------- **/

    private fun setupViewModel() {
        binding.run {
            viewModel.setupInput(object : OrderDetailViewModel.Input {
                override fun getDisposeBag() = this@OrderDetailActivity.disposeBag
                override fun onHistoryData() = historyDataRelay
                override fun onUpdate() = updateRelay
                override fun onBetCover() = betCoverRelay
                override fun onBetTwoData() = betTwoDataRelay
                override fun onShareClick() = shareClickRelay
                override fun onCancelClick() = cancelClickRelay
                override fun onPrintClick() = printClickRelay
                // Card taps come straight from the views through a 500L throttle, while the menu
                // actions come through relays.
                override fun onBetScriptClick() = betScriptCardView.throttleClicks(500L)
                override fun onBetTwoScriptClick() = betTwoScriptCardView.throttleClicks(500L)
                override fun onBackClick() = backClickRelay
                // The layout has no printer icon; the menu printerItem prints.
                override fun onPrinterClick() = Observable.never<Unit>()
                override fun onBluetoothPermissionGranted() = permissionGrantedRelay
            })
        }
    }

    private fun bindOutput() {
        binding.run {
            val output = viewModel.getOutput()
            // Each visibility change calls invalidateOptionsMenu so the next onCreateOptionsMenu
            // picks up the latest flags.
            observe(output.betScriptVisibility) {
                betScriptCardView.visibility = if (it) View.VISIBLE else View.GONE
                invalidateOptionsMenu()
            }
            observe(output.betTwoScriptVisibility) {
                betTwoScriptCardView.visibility = if (it) View.VISIBLE else View.GONE
                invalidateOptionsMenu()
            }
            observe(output.printerMenuVisibility) {
                isPrinterMenuVisible.emit(it)
                invalidateOptionsMenu()
            }
            observe(output.shareMenuVisibility) {
                isShareMenuVisible.emit(it)
                invalidateOptionsMenu()
            }
            observe(output.transactionUsername) { idLabelText.setTextViewValue(it) }
            observe(output.transactionDesc) { remarkTextView.text = it }
            observe(viewModel.historySubject, ActionDispatcher2(13, this, this@OrderDetailActivity))
            // The printer picker and the print-failure dialog
            observe(viewModel.printerModelEvent, OrderDetailNavConsumer(this@OrderDetailActivity, 2))
            observe(viewModel.copyTextEvent, OrderDetailConsumer(this@OrderDetailActivity, 2))
            // Only the printer_failed message reaches the dialog consumer; all other printer
            // messages are filtered out.
            observe(viewModel.bluetoothPrinterManager.messageEvent.filter { it == R.string.printer_failed }, OrderDetailDialogConsumer(this@OrderDetailActivity, 1))
            observe(output.printerStatus) { }
            // Each emission replaces the whole receipt list in the adapter attached in onCreate.
            observe(viewModel.roundProviders) { betAdapter.value?.replaceItems(it) }
        }
    }

    private fun bindAction() {
        val output = viewModel.getOutput()
        observe(output.cancelSuccess) {
            // RESULT_OK is set before finish so the calling screen receives it.
            setResult(RESULT_OK)
            finish()
        }
        observe(output.printSuccess) { }
        // A null title leaves the chooser with the system default heading.
        observe(output.shareReceipt) { startActivity(Intent.createChooser(it, null)) }
        observe(output.openBetScript) { startActivity(it) }
        // Uses request code 1, which is the code onRequestPermissionsResult checks for.
        observe(output.requestBluetoothPermission) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.BLUETOOTH_CONNECT"), 1)
        }
        observe(output.openBetTwoScript) { startActivity(it) }
        observe(output.showMessage) { showToast(it) }
        // This is the same relay the view model gets as onPrintClick, so a print tap both reaches
        // the view model and rebuilds the menu.
        observe(printClickRelay) { invalidateOptionsMenu() }
        observe(output.finishActivity) { finish() }
    }

    override fun getToolbarTitle(): String = getString(R.string.bet_slip_str)
}

// Reads the extra stored under the key as T; null when it is missing or of another type.
private inline fun <reified T : Any> Intent.getExtraValue(key: String): T? {
    // Dispatches on the reified class: the primitive types use their typed getters, any Parcelable
    // subtype uses the parcelable getter, and anything else yields null.
    val value: Any? = when (T::class) {
        String::class -> getStringExtra(key)
        // For Int, Double and Boolean a missing key gives 0, 0.0 or false, not null.
        Int::class -> getIntExtra(key, 0)
        Double::class -> getDoubleExtra(key, 0.0)
        Boolean::class -> getBooleanExtra(key, false)
        else -> if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
            // API 33 added the class-checked getter; older versions use the deprecated untyped
            // getter and then cast.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelableExtra(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<Parcelable>(key) as? T
            }
        } else {
            null
        }
    }
    // The final safe cast turns any mismatch into null, for example asking for BetCover when the
    // extra holds a HistoryData.
    return value as? T
}
