/*
 * Handles the outcome of a printer connection for a BluetoothPrinterManager, and the id picks the
 * branch. Id 0 treats the value as success: it emits SUCCESS, starts a ResultListener observable
 * on the io scheduler, observes it on the main thread and adds the subscription to the manager's
 * disposeBag. Any other id treats the value as a failure, emits a message resource and clears the
 * connection fields.
 */
package app.support

import app.deposit.receipt.ResultListener
import app.screens.LoadingState
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Handles the outcome of a printer connection attempt.
 * */
class ConnectSuccessConsumer(val manager: BluetoothPrinterManager, val id: Int) : Consumer<Any> {
  public override fun accept(it: Any) {
    when (this.id) {
        0 -> {
            it as Unit?
            this.manager.loadingProgress.emit(LoadingState.SUCCESS)
            val observable = Observable.create(ResultListener(this.manager, 13)).subscribeOn(
              Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            // Values are ignored, errors go to a ConnectionStateConsumer with id 2, and completion
            // does nothing.
            val onNext: ErrorLogConsumer = ErrorLogConsumer.IGNORE
            val subscription = observable.subscribe(
                onNext,
                ConnectionStateConsumer(this.manager, 2),
                Functions.EMPTY_ACTION
              )
            LiveDataFactory.addTo(
              subscription,
              this.manager.disposeBag
            )
        }
        else -> {
            // Any value that is not a Throwable throws ClassCastException here.
            val throwable = it as Throwable
            throwable.message
            this.manager.messageEvent.emit(2131821160)
            // Resetting the flag, both streams, the socket and the device together keeps them in
            // agreement after a failure.
            this.manager.isConnected = false
            this.manager.outputStream = null
            this.manager.inputStream = null
            this.manager.socket = null
            this.manager.selectedDevice = null
        }
    }
  }
}
