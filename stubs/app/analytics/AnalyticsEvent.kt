// Stand-in for a Firebase analytics-connector internal (an analytics event) that the merged classes name.
package app.analytics

class AnalyticsEvent(@JvmField val name: String, @JvmField val params: android.os.Bundle)
