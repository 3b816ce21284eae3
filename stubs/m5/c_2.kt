// Stand-in for a Firebase Crashlytics internal (the report sender, holding its transport) that the merged classes name.
package m5

class c_2(@JvmField val h: Any?)
