// Stand-in for Firebase Remote Config, which can't be had here: only the members the start-up calls.
// A parameter's value comes from a setting: a value put in `values` (a test or the start sets it),
// else the system property "firebase.remoteconfig.<key>".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val active = HashMap<String, String>()

    /** Reads the settings into the active values; true when any value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap<String, String>()
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) fetched[name.removePrefix(PREFIX)] = System.getProperty(name)
        }
        synchronized(values) { fetched.putAll(values) }
        synchronized(active) {
            val changed = fetched != active
            active.clear()
            active.putAll(fetched)
            return Tasks.forResult(changed)
        }
    }

    fun getString(key: String): String = synchronized(active) { active[key] } ?: ""

    companion object {
        private const val PREFIX = "firebase.remoteconfig."
        @JvmField val values = HashMap<String, String>()
        private val instance = FirebaseRemoteConfig()

        /**
         * Works without FirebaseApp; the SDK throws IllegalStateException when no default app
         * exists.
         */
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
