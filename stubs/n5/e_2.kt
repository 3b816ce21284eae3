// Stand-in for a Firebase Crashlytics internal (fetched settings) that the merged classes name: only the members used.
package n5

class e_2(@JvmField val expiresAtMillis: Long)
