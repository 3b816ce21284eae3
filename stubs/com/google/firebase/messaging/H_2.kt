// Stand-in for a Firebase Cloud Messaging internal (the topics subscriber) that the merged classes name.
package com.google.firebase.messaging

class H_2(@JvmField val h: Store) {
    @JvmField var g = false

    fun interface Store {
        /** The next pending topic operation, or null. */
        fun a(): Any?
    }

    /** Starts syncing the pending operations after the delay. */
    @Synchronized fun f(delayMillis: Long) {
        g = true
    }
}
