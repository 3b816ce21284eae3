// Stand-in for a Crashlytics internal (session metadata and its key writer) that the merged classes name: only the members used.
package app.metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class SessionMetadata(@JvmField val sessionId: String, @JvmField val persistence: Persistence) {

    fun interface Persistence {
        fun writeKeys(sessionId: String, keys: Map<*, *>?, isInternal: Boolean)
    }

    class KeysHolder(@Suppress("PropertyName") @JvmField val `this$0`: SessionMetadata, @JvmField val isInternal: Boolean) {
        @JvmField val pendingWrite = AtomicReference<Runnable>()
        @JvmField val keysReference = AtomicMarkableReference(KeyValueStore(), false)
    }
}
