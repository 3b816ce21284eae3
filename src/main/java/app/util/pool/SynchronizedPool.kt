/*
 * Makes the pool usable from several threads by running every acquire and release under one
 * private lock.
 */
package app.util.pool

internal class SynchronizedPool<T : Any>(
    maxPoolSize: Int
) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock object stops outside code from synchronizing on the pool and blocking it.
     */
    private val lock = Any()

    override fun acquire(): T? =
        synchronized(lock) {
            super.acquire()
        }

    override fun release(instance: T): Boolean =
        synchronized(lock) {
            super.release(instance)
        }
}
