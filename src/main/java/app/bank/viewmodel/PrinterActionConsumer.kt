/*
 * Handles printing and copying actions for the receipt, chosen by caseIndex. Besides rebuilding
 * history from a BetTwoData and forwarding loading states, it either writes the jackpot text to a
 * connected Bluetooth printer or, when none is connected, lists the paired devices so the screen
 * can offer a printer choice. The device list it fills in the printer manager shares its order
 * with the drop-down entries, which ResultActionConsumer relies on when it connects by the
 * selected position.
 */
package app.bank.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.server.response.BetTwoData
import com.evneren.kinglotto4d.server.response.HistoryData
import types.DropDownType
import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

internal class PrinterActionConsumer(
    private val viewModel: BetReceiptViewModel,
    private val caseIndex: Int,
) : Consumer<Any> {

    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                val data = value as BetTwoData
                viewModel.betCreatedEvent.onNext(Unit)
                // Unlike the BetCover path in HistoryActionConsumer, the amounts are passed
                // through unchanged and the round data and provider list stay null, so
                // populateBetDetails then publishes an empty provider list.
                viewModel.historySubject.onNext(
                    HistoryData(
                        data.betAmount,
                        data.apiBetAmount,
                        null,
                        null,
                        data.stringId,
                        data.orderId,
                        data.status,
                        null,
                        data.betDateTimeFormat,
                        data.createdAtTimestamp,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        data.betAmount,
                        data.orderId,
                        null,
                        data.userId,
                        null,
                        data.jackpotBetData,
                        data.customRoundData,
                        null,
                        "",
                        "",
                        "",
                        Num(0.0),
                        "",
                        "",
                        "",
                        Num(0.0),
                        Num(0),
                        Num(0.0),
                        "",
                        Num(-1),
                        "",
                    )
                )
                viewModel.populateBetDetails()
            }
            1 -> viewModel.bluetoothEvent
            2 -> {
                // Nothing is logged or copied while copyBetText holds no value.
                viewModel.copyBetText.value?.let {
                    viewModel.sessionManager.logCopyBetTwoInput(it)
                }
                viewModel.copyBetText.value?.let {
                    viewModel.copyTextEvent.onNext(it)
                }
            }
            3 -> {
                val printerManager = viewModel.bluetoothPrinterManager
                val errorResId = printerManager.messageEvent

                // An open connection prints straight away; otherwise the branch below looks for
                // paired printers instead of printing.
                if (printerManager.isConnected) {
                    val contentToPrint = viewModel.jackpotDataText.value ?: ""
                    try {
                        printerManager.outputStream!!.apply {
                            // The text is sent as bytes with four trailing line breaks; a missing
                            // output stream throws here and is handled by the catch like a write
                            // failure.
                            write((contentToPrint + "\n\n\n\n").toByteArray())
                        }
                    } catch (e: Exception) {
                        e.message
                        errorResId.onNext(R.string.printer_error)
                        // Clearing every connection field marks the printer as disconnected, so
                        // the next print request goes through device discovery again.
                        printerManager.isConnected = false
                        printerManager.outputStream = null
                        printerManager.inputStream = null
                        printerManager.socket = null
                        printerManager.selectedDevice = null
                    }
                } else {
                    try {
                        printerManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        if (printerManager.bluetoothAdapter?.isEnabled == true) {
                            val pairedDevices = printerManager.bluetoothAdapter?.bondedDevices
                            if (!pairedDevices.isNullOrEmpty()) {
                                val listData: ArrayList<SpinnerModelListData> = arrayListOf()
                                // The device list is cleared and refilled in step with listData,
                                // so position n in the drop-down refers to devices[n].
                                printerManager.devices.clear()
                                pairedDevices.forEach { device ->
                                    printerManager.devices.add(device)
                                    // Each entry reads as the device name followed by its address
                                    // in parentheses.
                                    listData.add(SpinnerModelListData("${device!!.name} (${device.address})"))
                                }

                                SpinnerModel(
                                    R.string.select_a_printer,
                                    DropDownType.PRINTER,
                                    listData,
                                )
                            } else {
                                errorResId.onNext(R.string.no_printer_found)
                                null
                            }
                        } else {
                            errorResId.onNext(R.string.please_enable_bluetooth)
                            null
                        }
                    } catch (e: Exception) {
                        e.message
                        errorResId.onNext(R.string.printer_failed)
                        null
                    }?.let {
                        viewModel.printerModelEvent.onNext(it)
                    }
                }
            }
            else -> {
                // Remaining indexes expect a LoadingState and pass it straight to viewState.
                val state = value as LoadingState
                viewModel.viewState.onNext(state)
            }
        }
    }
}
