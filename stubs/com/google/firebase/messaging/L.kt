// Stand-in for a Firebase Cloud Messaging internal (an intent being processed, with its completion) that the merged classes name.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class L {
    class a_2(@JvmField val a: Intent) {
        @JvmField val b = TaskCompletionSource<Void?>()
    }
}
