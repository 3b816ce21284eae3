/*
 * Wraps a plain two-argument block as a continuation that keeps the completion's context, so
 * interception can apply to it. Each resume moves a state counter forward: the first resume runs
 * the block, the second hands back the resumed value, and any later resume throws.
 */
package app.coroutines

import app.di.modules.ContinuationCallback
import core.Results
import suspending.InterceptableContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

// Runs [block] on [receiver] once, keeping the completion's context.
class ContextSuspendLambda(
    completion: ContinuationCallback<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, ContinuationCallback<Any?>, *>,
    val receiver: ContinuationCallback<Any?>?
) : InterceptableContinuation(completion, context) {

    /**
     * 0 before the block runs, 1 while waiting for its result, 2 once done.
     */
    var state = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (state) {
            0 -> {
                state = 1
                Results.throwOnFailure(result)
                block.invoke(receiver, this)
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
