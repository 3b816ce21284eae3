package app.support

import java.util.UUID
import java.util.concurrent.Callable

/**
 * Connects [manager] to the device at [position] over an RFCOMM socket and opens its streams.
 * */
class BluetoothConnectTask(val manager: BluetoothPrinterManager, val position: Int) :
  Callable<Unit> {
  override fun call() {
    // position must be a valid index into manager.devices, or this throws before any manager field
    // changes.
    this.manager.selectedDevice = this.manager.devices[this.position]
    val uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    this.manager.socket =
      this.manager.selectedDevice!!.createRfcommSocketToServiceRecord(
        uuid
      )
    this.manager.socket?.connect()
    this.manager
      .outputStream = this.manager.socket?.getOutputStream()
    this.manager
      .inputStream = this.manager.socket?.getInputStream()
    // Reached only after connect and both stream lookups return. An earlier exception leaves
    // isConnected untouched.
    this.manager.isConnected = true
  }
}
