package app.support

import app.screens.LoadingState
import com.evneren.kinglotto4d.R
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Reacts to the stages of a printer connection: start of the subscription, success and failure.
 * */
class ConnectionStateConsumer(val manager: BluetoothPrinterManager, val id: Int) : Consumer<Any> {
  public override fun accept(it: Any) {
    // Id 0 expects the Disposable, id 1 a Unit on success, and any other id a Throwable. A
    // mismatched argument throws ClassCastException.
    when (this.id) {
        0 -> {
            it as Disposable
            this.manager.loadingProgress.emit(LoadingState.DISPLAY_LOADING)
        }
        1 -> {
            it as Unit?
            this.manager.messageEvent.emit(R.string.connected_to_printer_scuccessfully)
        }
        else -> {
            val error = it as Throwable
            error.message
            this.manager.messageEvent.emit(R.string.cannot_connect_to_printer)
        }
    }
  }
}
