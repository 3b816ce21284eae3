// Stand-in for a Firebase Remote Config internal (the fetch handler and its metadata client) that the merged classes name.
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class c_2(@JvmField val h: Metadata) {

    /** Records the fetch (a successful task as status -1) and passes its result on; no server is asked. */
    fun b(task: Task<*>, minimumFetchIntervalSeconds: Long, headers: Map<String?, String?>): Task<Any?> {
        synchronized(h.b) {
            h.a.edit().putInt("last_fetch_status", if (task.isSuccessful) -1 else 1).apply()
        }
        return if (task.isSuccessful) Tasks.forResult(task.result) else Tasks.forException(task.exception ?: Exception("fetch failed"))
    }

    /** The stored fetch status and time, written under the lock b. */
    class Metadata(@JvmField val a: SharedPreferences) {
        @JvmField val b = Any()
    }
}
