// Stand-in for a Firebase Crashlytics internal (an installation id) that the merged classes name.
package f5

class c_2(@JvmField val a: String?)
