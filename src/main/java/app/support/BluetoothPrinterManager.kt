package app.support

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import app.screens.LoadingState
import app.subjects.EventSubject
import app.ui.DisposeBag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InputStream
import java.io.OutputStream

/**
 * The connection to the receipt printer: the paired devices, the chosen one and its socket and
 * streams. Progress goes to [loadingProgress], messages (string ids) to [messageEvent].
 * */
public class BluetoothPrinterManager() {
  var bluetoothAdapter: BluetoothAdapter? = null
  /**
   * [connect] takes an index into this list, so the list must be filled first.
   */
  val devices: ArrayList<BluetoothDevice> = arrayListOf()
  var selectedDevice: BluetoothDevice? = null
  var socket: BluetoothSocket? = null
  var inputStream: InputStream? = null
  var outputStream: OutputStream? = null
  var isConnected: Boolean = false
  val loadingProgress: EventSubject<LoadingState> = EventSubject()
  val messageEvent: EventSubject<Int> = EventSubject()

  /**
   * The manager lives as long as the app and has no lifecycle, so the printer reader is not kept
   * here; it ends when [disconnect] closes the socket.
   */
  val disposeBag: DisposeBag? = null

  /** Connects, off the main thread, to the device at [position] in [devices]. */
  fun connect(position: Int) {
    // One result or one error, then the stream ends. Kind 0 runs on the calling thread at
    // subscribe; kind 1 runs on the main thread after the result.
    Observable.fromCallable(BluetoothConnectTask(this, position))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(ConnectionStateConsumer(this, 0))
      .doOnNext(ConnectionStateConsumer(this, 1))
      .subscribe(ConnectSuccessConsumer(this, 0), ConnectSuccessConsumer(this, 1))
  }

  /** Closes the socket, if any, and forgets the device. */
  fun disconnect() {
    // A failing close is swallowed, so the reset below always runs.
    try {
      socket?.close()
    } catch (e: Exception) {
      e.message
    }
    // Runs with or without a socket, so a repeated disconnect is harmless. The streams are only
    // dropped here.
    isConnected = false
    outputStream = null
    inputStream = null
    socket = null
    selectedDevice = null
  }
}
