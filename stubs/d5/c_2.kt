// Stand-in for a Firebase Crashlytics internal (an event logger wrapper) that the merged classes name.
package d5

class c_2(@JvmField val logger: e_2)
