// Stand-in for a Firebase Crashlytics internal (a rollouts state) that the merged classes name: only the members used.
package N5

class c_2(@JvmField val rollouts: List<String>)
