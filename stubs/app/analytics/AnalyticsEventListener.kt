// Stand-in for a Firebase Crashlytics internal (the breadcrumb receiver of analytics events) that the merged classes name.
package app.analytics

import android.os.Bundle

class AnalyticsEventListener : EventListener {
    @JvmField val breadcrumbs = ArrayList<String>()
    override fun onEvent(params: Bundle, name: String) { breadcrumbs.add("$name $params") }
}
