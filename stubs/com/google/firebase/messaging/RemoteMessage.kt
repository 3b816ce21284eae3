// Stand-in for the Firebase Cloud Messaging SDK's message, which can't be had here: only the members the app calls.
package com.google.firebase.messaging

class RemoteMessage private constructor(val from: String, val data: Map<String, String>) {

    /** The notification part, from the "gcm.notification." / "gcm.n." keys when present. */
    val notification: Notification?
        get() {
            fun read(name: String) = data["gcm.notification.$name"] ?: data["gcm.n.$name"]
            val title = read("title")
            val body = read("body")
            // Title or body decides here; the SDK uses gcm.n.e.
            return if (title == null && body == null) null else Notification(title, body)
        }

    class Notification(val title: String?, val body: String?)

    class Builder(private val to: String) {
        private val data = LinkedHashMap<String, String>()

        fun addData(key: String, value: String?): Builder {
            if (value != null) data[key] = value
            return this
        }

        fun build(): RemoteMessage = RemoteMessage(to, LinkedHashMap(data))
    }
}
