/*
 * On cancellation, cancels the owner semaphore with the value held here.
 */
package app.sync

class ResumeCancelHandler(
    private val owner: SemaphoreImpl,
    private val value: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.cancel(value)
    }
}
