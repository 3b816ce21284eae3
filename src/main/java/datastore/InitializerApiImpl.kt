/*
 * Lets initializers transform the data before initialization finishes, using a mutex, flag and
 * data reference shared with the store. Each call holds the lock, writes to the store only when
 * the result differs from the current value by equals, and throws once initialized is set.
 */
package datastore

import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class InitializerApiImpl(val lock: Mutex, val initialized: Ref.BooleanRef, val dataRef: Ref.ObjectRef<Any?>, val store: SingleProcessDataStore<Any?>) : InitializerApi<Any?> {
    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        lock.lock()
        try {
            if (!initialized.element) {
                val transform = transform(dataRef.element)
                if (transform != dataRef.element) {
                    store.writeData(transform)
                    dataRef.element = transform
                }
                return dataRef.element
            }
            error("InitializerApi.updateData should not be called after initialization is complete.")
        } finally {
            lock.unlock()
        }
    }
}
