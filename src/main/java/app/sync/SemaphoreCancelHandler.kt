/*
 * When invoked, cancels the owner with null, whatever the cause.
 */
package app.sync

class SemaphoreCancelHandler(
    private val owner: SemaphoreImpl,
    waiter: SemaphoreImpl.Waiter,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.cancel(null)
    }
}
