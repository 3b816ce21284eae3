// Stand-in for an AndroidX core internal (a cancellation signal's listener) that the merged classes name.
package signal

class CancelSignal {
    fun interface ObserverCallback {
        fun onCancel()
    }
}
