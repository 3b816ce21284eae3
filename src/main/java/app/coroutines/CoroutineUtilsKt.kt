/*
 * Turns a two-argument block into a continuation that can be started, and unwraps interception for
 * continuations that support it. A block that is already a BaseContinuation builds itself through
 * create. Any other block is wrapped in ContextlessSuspendLambda or ContextSuspendLambda, chosen
 * by the completion's context.
 */
package app.coroutines

import app.di.modules.ContinuationCallback
import suspending.BaseContinuation
import suspending.InterceptableContinuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

// Wraps this block into a continuation that is not yet intercepted.
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.createCoroutine(
    receiver: ContinuationCallback<Any?>?,
    completion: ContinuationCallback<Any?>
): ContinuationCallback<Any?> =
    if (this is BaseContinuation) {
        (create(receiver, completion) as ContinuationCallback<Any?>)
    } else {
        val context = completion.context
        // This is an identity check, so only the exact EmptyCoroutineContext object selects the
        // contextless wrapper.
        if (context === EmptyCoroutineContext) {
            ContextlessSuspendLambda(completion, receiver, this as Function2<Any?, ContinuationCallback<Any?>, Any?>)
        } else {
            ContextSuspendLambda(completion, context, this as Function2<Any?, ContinuationCallback<Any?>, Any?>, receiver)
        }
    }


/**
 * A continuation that is not an InterceptableContinuation, or whose intercepted() yields null, is
 * returned unchanged.
 */
fun <T> ContinuationCallback<T>.intercepted(): ContinuationCallback<T> =
    (this as? InterceptableContinuation)?.intercepted() ?: this
