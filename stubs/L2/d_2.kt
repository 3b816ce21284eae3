// Stand-in for a Firebase Crashlytics internal (the settings request options) that the merged classes name.
package L2

class d_2(@JvmField val headers: Map<String, String>)
