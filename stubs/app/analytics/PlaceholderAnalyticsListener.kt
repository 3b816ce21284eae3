// Stand-in for a Firebase analytics-connector internal (the listener used until analytics is there) that the merged classes name.
package app.analytics

class PlaceholderAnalyticsListener : AnalyticsListener {
    override fun onItem(item: AnalyticsEvent) {}
}
