// Stand-in for a Firebase Cloud Messaging internal (message delivery metrics) that the merged classes name.
package com.google.firebase.messaging

import android.content.Intent

object p_2 {
    @JvmField val delivered = ArrayList<Intent>()

    @JvmStatic fun b(intent: Intent) {
        synchronized(delivered) { delivered.add(intent) }
    }
}
