package app.di.modules

import kotlin.coroutines.CoroutineContext

/**
 * Receives the outcome of a suspended call together with the context it runs in.
 */
interface ContinuationCallback<in T> {
    /**
     * Coroutine context associated with this callback.
     */
    val context: CoroutineContext

    /**
     * Delivers a successful or failed [result].
     */
    fun resumeWith(result: Result<T>)
}
