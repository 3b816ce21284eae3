// Stand-in for a Firebase Crashlytics internal (the analytics deferred proxy) that the merged classes name.
package b5

class a_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    /** Events received before the analytics connector was there. */
    @JvmField val c = ArrayList<Any?>()
}
