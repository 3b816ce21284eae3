package app.support

import app.deposit.receipt.ResultListener
import app.screens.LoadingState
import app.ui.LiveDataFactory
import callbacks.EmptyCallbacks
import functions.Consumer
import mainthread.MainThreadSchedulers
import observables.CallableObservable
import schedulers.SchedulerProvider

/**
 * Handles the outcome of a printer connection attempt.
 * */
class ConnectSuccessConsumer(val manager: BluetoothPrinterManager, val id: Int) : Consumer<Any?> {
  public override fun accept(it: Any?) {
    when (this.id) {
        0 -> {
            it as Unit?
            this.manager.loadingProgress.emit(LoadingState.SUCCESS)
            // The follow-up callable runs on the io scheduler, and its results are observed on the
            // main thread.
            val observable = CallableObservable(ResultListener(this.manager, 13)).subscribeOn(
              SchedulerProvider.io
            ).observeOn(MainThreadSchedulers.mainThread())
            val onNext: ErrorLogConsumer = ErrorLogConsumer.IGNORE
            // Values are ignored. Errors go to ConnectionStateConsumer id 2, which emits the
            // cannot-connect message. The subscription is added to disposeBag.
            val subscription = observable.subscribe(
                onNext,
                ConnectionStateConsumer(this.manager, 2),
                EmptyCallbacks.EMPTY_ACTION
              )
            LiveDataFactory.addTo(
              subscription,
              this.manager.disposeBag
            )
        }
        else -> {
            // Failure clears every connection field, so a later attempt starts with no selected
            // device, socket or streams.
            val throwable = it as Throwable
            throwable.message
            this.manager.messageEvent.emit(2131821160)
            this.manager.isConnected = false
            this.manager.outputStream = null
            this.manager.inputStream = null
            this.manager.socket = null
            this.manager.selectedDevice = null
        }
    }
  }
}
