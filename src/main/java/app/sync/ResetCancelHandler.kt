/*
 * On cancellation, clears the owner's _state through SemaphoreImpl, then cancels it with null.
 */
package app.sync

class ResetCancelHandler(private val owner: SemaphoreImpl, waiter: SemaphoreImpl.Waiter) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        SemaphoreImpl._state.set(owner, null)
        owner.cancel(null)
    }
}
