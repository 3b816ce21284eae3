// Stand-in for the Firebase Cloud Messaging SDK's service, which can't be had here: only the members the app calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is handled synchronously on the calling thread, unlike the Firebase SDK,
        // which handles it on a background executor.
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /** A new-token intent carries the token under "token"; a message intent carries its data as string extras. */
    open fun handleIntent(intent: Intent) {
        if (intent.action == "com.google.firebase.messaging.NEW_TOKEN") return onNewToken(intent.getStringExtra("token").orEmpty())
        val extras = intent.extras ?: return
        val builder = RemoteMessage.Builder(extras.getString("from") ?: "")
        for (key in extras.keySet()) builder.addData(key, extras.get(key)?.toString())
        onMessageReceived(builder.build())
    }

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
