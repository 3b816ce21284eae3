// Stand-in for an AndroidX core internal (a cancellation signal and its listener) that the merged classes name.
package signal

class CancelSignal {
    private var listener: ObserverCallback? = null
    var isCanceled = false
        private set

    fun setOnCancelListener(listener: ObserverCallback?) {
        this.listener = listener
        if (isCanceled) listener?.onCancel()
    }

    fun cancel() {
        if (isCanceled) return
        isCanceled = true
        listener?.onCancel()
    }

    fun interface ObserverCallback {
        fun onCancel()
    }
}
