// Stand-in for a Firebase Cloud Messaging internal (the service's intent completion) that the merged classes name.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.Task

class h_2(private val onFinished: (Intent) -> Unit) {
    companion object {
        /** Reports the intent as processed once its task is complete. */
        @JvmStatic fun b(service: h_2, intent: Intent, task: Task<*>) = service.onFinished(intent)
    }
}
