// Stand-in for a Facebook SDK internal (fetched app settings: auto-logging on or off) that the merged classes name.
package app.callbacks

class SessionState(@JvmField val isEnabled: Boolean)
