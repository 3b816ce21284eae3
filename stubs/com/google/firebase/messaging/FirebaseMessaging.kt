// Stand-in for the Firebase Cloud Messaging SDK, which can't be had here: only the members the app calls.
// The token is made on the device (a random UUID) and kept in the app's SharedPreferences.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseMessaging private constructor(private val context: Context) {

    /** Auto-init setting (read by the SDK branches of the merged classes). */
    @JvmField val f = AutoInit(context)
    /** Holder of the proxied-notification task (read by the SDK branches of the merged classes). */
    @JvmField val d = Proxy()
    @JvmField val g: Executor = Executors.newSingleThreadExecutor()

    val token: Task<String> get() = Tasks.forResult(a())

    /** The token kept on this device; made on first use. */
    @Synchronized fun a(): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_TOKEN, it).apply()
        }
    }

    /** Starts token making when auto-init is on. */
    fun i() {
        if (f.a()) a()
    }

    class AutoInit(private val context: Context) {
        fun a(): Boolean = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("auto_init", true)
    }

    class Proxy {
        @JvmField val c = Client()
    }

    class Client {
        /** No notification is proxied through Play services here. */
        val proxiedNotificationData: Task<Any?> get() = Tasks.forResult(null)
    }

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private var instance: FirebaseMessaging? = null

        @JvmStatic @Synchronized fun getInstance(): FirebaseMessaging =
            instance ?: FirebaseMessaging(appContext()).also { instance = it }

        private fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
