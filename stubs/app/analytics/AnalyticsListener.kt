// Stand-in for a Firebase analytics-connector internal (an event listener) that the merged classes name.
package app.analytics

fun interface AnalyticsListener {
    fun onItem(item: AnalyticsEvent)
}
