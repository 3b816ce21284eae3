// Stand-in for a Facebook SDK internal (an app event) that the merged classes name.
package app.events

class AnalyticsEvent(@JvmField val name: String)
