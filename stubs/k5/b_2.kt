// Stand-in for a Firebase Crashlytics internal (an HTTP response: code and body) that the merged classes name.
package k5

class b_2(@JvmField val a: Int, @JvmField val b: String?)
