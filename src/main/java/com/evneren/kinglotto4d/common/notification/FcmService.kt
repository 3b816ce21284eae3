/*
 * Receives Firebase pushes, forwards back-office deposit and withdrawal status changes to the
 * in-app event bus, and shows a system notification that opens the splash screen. handleIntent
 * builds a RemoteMessage from the raw intent extras and calls onMessageReceived directly. Only
 * token refreshes and intents with no extras go to the base class, along with any intent whose
 * extras fail to copy. onMessageReceived stops early for uninstall-tracking pings and acts only
 * when the stored notification mode is 0 and push receipt is enabled. onNewToken stores each new
 * token and passes it to AppsFlyer.
 */
package com.evneren.kinglotto4d.common.notification

import android.app.NotificationChannel

import androidx.core.app.NotificationCompat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.appsflyer.AppsFlyerLib
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.data.FCMMessage
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.android.ext.android.inject

import androidx.core.content.ContextCompat
import app.support.EventSubscribeManager
import app.util.JsonHelper
import app.support.NetworkClient
import com.evneren.kinglotto4d.manager.ActionType
import app.support.SessionManager

class FcmService : FirebaseMessagingService() {

    /**
     * Koin resolves these lazily, on first access.
     */
    private val apiClient: NetworkClient by inject()
    val preferenceStore: SessionManager by inject()
    val eventBus: EventSubscribeManager by inject()

    override fun handleIntent(intent: Intent) {
        try {
            // Token-refresh intents and intents without extras go to the base handler, so
            // Firebase's own dispatch reaches onNewToken.
            if (intent.extras != null && intent.action != "com.google.firebase.messaging.NEW_TOKEN") {
                val builder = RemoteMessage.Builder("MyFirebaseMessagingService")

                // iterate through the intent bundle
                for (key in intent.extras!!.keySet()) {
                    // Each extra is copied in its string form, so non-string values become their
                    // toString text and a null becomes "null".
                    builder.addData(key!!, "${intent.extras!!.get(key)}") }
                onMessageReceived(builder.build())
            } else {
                super.handleIntent(intent)
            }
        }
        catch (e: java.lang.Exception) {
            // Any failure while copying extras hands the same intent to the base handler.
            super.handleIntent(intent)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Uninstall-tracking pings carry this key and must neither reach the event bus nor show a
        // notification.
        if (message.data.containsKey("af-uinstall-tracking")) return

        if (preferenceStore.getNotificationMode() == 0 && preferenceStore.isReceivePushNotification()) {

            // The data map is round-tripped through JSON so its title, body and type keys fill an
            // FCMMessage, and missing keys stay null.
            val json = JsonHelper.instance().toJson(message.data)
            val fcmMessage = JsonHelper.instance().fromJson(FCMMessage::class.java, json) as FCMMessage

            // All four status types post the same BO_STATUS_UPDATE event with the message as the
            // OBJECT extra. Other types skip the bus but still get a notification below.
            when(fcmMessage.getType()){
                "deposit_approved" -> {
                    val intent = Intent().apply {
                        putExtra("OBJECT", fcmMessage)
                    }
                    eventBus.post(ActionEvent(ActionType.BO_STATUS_UPDATE, intent))
                }
                "deposit_rejected" -> {
                    val intent = Intent().apply {
                        putExtra("OBJECT", fcmMessage)
                    }
                    eventBus.post(ActionEvent(ActionType.BO_STATUS_UPDATE, intent))
                }
                "withdrawal_approved" -> {
                    val intent = Intent().apply {
                        putExtra("OBJECT", fcmMessage)
                    }
                    eventBus.post(ActionEvent(ActionType.BO_STATUS_UPDATE, intent))
                }
                "withdrawal_rejected" -> {
                    val intent = Intent().apply {
                        putExtra("OBJECT", fcmMessage)
                    }
                    eventBus.post(ActionEvent(ActionType.BO_STATUS_UPDATE, intent))
                }
            }

            // resolves the injected instance
            apiClient.javaClass

            val notificationBuilder = NotificationCompat.Builder(
                this,
                "kinglotto4d"
            )

            val intent = Intent(this, SplashScreenActivity::class.java)
            // The current time is used as the request code, which varies it from one message to
            // the next. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE)

            // Expanded style showing the title and the full body
            val bigStyle = NotificationCompat.BigTextStyle()
            // Text comes from the notification payload, not from the data keys parsed above, so a
            // data-only message shows no title or body.
            bigStyle.bigText(message.notification?.body)
            bigStyle.setBigContentTitle(message.notification?.title)

            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setSmallIcon(R.drawable.tikites_logo)
            notificationBuilder.color = ContextCompat.getColor(this, R.color.white)
            notificationBuilder.setContentTitle(message.notification?.title)
            notificationBuilder.setContentText(message.notification?.body)
            // 2 equals PRIORITY_MAX, which sets heads-up behaviour on devices below O, where
            // channels do not apply.
            notificationBuilder.priority = 2
            notificationBuilder.setStyle(bigStyle)
            notificationBuilder.setAutoCancel(true) // Auto-dismiss when tapped

            val channelId = "kinglotto4d"

            val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The channel must exist before notify. It is named after the current title, and
            // recreating an existing id only updates that name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Also create the channel on Android O+
                notificationManager.createNotificationChannel(NotificationChannel(channelId, message.notification?.title, NotificationManager.IMPORTANCE_HIGH))
                notificationBuilder.setChannelId(channelId)
            }



            // The fixed id 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        preferenceStore.preferences.put(token, "FCM_TOKEN")
        // AppsFlyer receives each refreshed token, so that its uninstall-tracking pushes, which
        // onMessageReceived ignores, can reach this device.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

}
