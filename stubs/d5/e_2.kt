// Stand-in for a Firebase Crashlytics internal (the analytics event logger) that the merged classes name.
package d5

class e_2(@JvmField val connector: S4.a_2)
