// Stand-in for a Firebase Crashlytics internal (the analytics connector listener) that the merged classes name.
package A5

class b_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
}
