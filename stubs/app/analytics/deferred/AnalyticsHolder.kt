// Stand-in for a Firebase analytics-connector internal (the deferred holder: current listener and buffered events) that the merged classes name.
package app.analytics.deferred

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import app.analytics.PlaceholderAnalyticsListener

class AnalyticsHolder {
    @JvmField var listener: AnalyticsListener = PlaceholderAnalyticsListener()
    @JvmField val pendingEvents = ArrayList<AnalyticsEvent>()
}
