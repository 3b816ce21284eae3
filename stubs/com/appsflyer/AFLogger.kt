// Stand-in for the AppsFlyer SDK's logger, which can't be had here: only the members the merged
// classes call (its obfuscated entry points), writing to the log.
package com.appsflyer

import android.util.Log
import com.appsflyer.internal.AFh1wSDK

object AFLogger {
    /** Logs each of the given records. */
    @JvmStatic fun a(records: Array<AFh1wSDK>) {
        for (record in records) Log.d("AppsFlyer", record.toString())
    }

    /** Runs the given log action with this logger. */
    @JvmStatic fun c(action: Function1<Any?, Unit>) {
        action(this)
    }
}
