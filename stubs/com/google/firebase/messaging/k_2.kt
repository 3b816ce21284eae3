// Stand-in for a Firebase Cloud Messaging internal (an intent handler) that the merged classes name: only the members used.
package com.google.firebase.messaging

import android.content.Intent

fun interface k_2 {
    fun a(intent: Intent)
}
