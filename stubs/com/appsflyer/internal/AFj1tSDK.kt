// Stand-in for an AppsFlyer SDK internal (a context holder) that the merged classes name: only what is called.
package com.appsflyer.internal

import android.content.Context

class AFj1tSDK {
    var context: Context? = null
        private set

    companion object {
        /** Keeps the application context. */
        @JvmStatic fun a(holder: AFj1tSDK, context: Context) {
            holder.context = context.applicationContext ?: context
        }
    }
}
