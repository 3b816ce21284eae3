// Stand-in for the kotlinx.coroutines cancellable continuation internals that the merged classes name: resumes at most once.
package c7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class l_2<T>(private val delegate: Continuation<T>) : Continuation<T> {
    private var resumed = false
    override val context: CoroutineContext get() = delegate.context

    /** True while the continuation may still be resumed. */
    @Synchronized fun w(): Boolean = !resumed

    override fun resumeWith(result: Result<T>) {
        synchronized(this) {
            if (resumed) return
            resumed = true
        }
        delegate.resumeWith(result)
    }
}
