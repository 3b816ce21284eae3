/*
 * Runs the same one-shot state machine as the context-keeping variant. It is used when the
 * completion's context is EmptyCoroutineContext, so the base class is built from the completion
 * alone.
 */
package app.coroutines

import app.di.modules.ContinuationCallback
import core.Results
import suspending.RestrictedContinuation
import kotlin.jvm.functions.Function2

// Runs [block] on [receiver] once, for a completion whose context is empty.
class ContextlessSuspendLambda(
    completion: ContinuationCallback<Any?>,
    val receiver: ContinuationCallback<Any?>?,
    val block: Function2<Any?, ContinuationCallback<Any?>, Any?>
) : RestrictedContinuation(completion) {

    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (state) {
            0 -> {
                state = 1
                Results.throwOnFailure(result)
                // The block's return value goes straight back to the caller of invokeSuspend; if
                // the block suspends, the next resume lands in state 1.
                this.block.invoke(this.receiver, this)
            }
            1 -> {
                state = 2
                Results.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
