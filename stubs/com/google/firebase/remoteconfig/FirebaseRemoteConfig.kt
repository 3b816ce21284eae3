// Stand-in for Firebase Remote Config, which can't be had here: only the members the start-up calls.
// A parameter's value comes from a setting: a value put in `values`, else the system property
// "firebase.remoteconfig.<key>", else the default the app set.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun setDefaultsAsync(map: Map<String, Any?>): Task<Void?> {
        for ((k, v) in map) if (v != null) defaults[k] = v.toString()
        return Tasks.forResult(null)
    }

    /** Reads the settings into the active values; true when any value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap<String, String>()
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) fetched[name.removePrefix(PREFIX)] = System.getProperty(name)
        }
        fetched.putAll(values)
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    companion object {
        private const val PREFIX = "firebase.remoteconfig."
        /** Values a test or the start sets. */
        @JvmField val values = HashMap<String, String>()
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
