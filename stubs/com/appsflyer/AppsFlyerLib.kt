// Stand-in for the AppsFlyer SDK (attribution and event logging), which can't be had here: only the members the app calls.
// Events are kept in memory and written to the log instead of being sent; there is no attribution server.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    var devKey: String? = null
        private set
    var customerUserId: String? = null
        private set
    var uninstallToken: String? = null
        private set
    private var listener: AppsFlyerConversionListener? = null
    private var started = false
    /** The events logged so far: name and values. */
    val events = ArrayList<Pair<String, Map<String, Any?>>>()

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.listener = listener
        return this
    }

    /** Starts the session; with no attribution server the conversion data is empty. */
    fun start(context: Context) {
        if (started) return
        started = true
        listener?.onConversionDataSuccess(emptyMap())
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        val values = eventValues ?: emptyMap()
        synchronized(events) { events.add(eventName to values) }
        Log.d("AppsFlyer", "event $eventName $values")
    }

    fun updateServerUninstallToken(context: Context, token: String) {
        uninstallToken = token
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic fun getInstance(): AppsFlyerLib = instance
    }
}
