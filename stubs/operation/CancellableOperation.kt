// Stand-in for an AndroidX fragment internal (a cancellable transition effect) that the merged classes name.
package operation

class CancellableOperation(private val onCancel: Runnable) {
    var isCancelled = false
        private set

    fun cancel() {
        if (isCancelled) return
        isCancelled = true
        onCancel.run()
    }
}
