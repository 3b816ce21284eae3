// Stand-in for a Firebase Crashlytics internal (the receiver of Crashlytics-origin events) that the merged classes name.
package app.analytics

import android.os.Bundle

class CrashlyticsEventListener : EventListener {
    @JvmField val events = ArrayList<String>()
    override fun onEvent(params: Bundle, name: String) { events.add(name) }
}
