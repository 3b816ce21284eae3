// Stand-in for a Firebase Crashlytics internal (a key store) that the merged classes name: only the members used.
package f5

class r_2 {
    @JvmField val values = HashMap<String, Boolean>()

    fun c(key: String, value: Boolean) {
        synchronized(values) { values[key] = value }
    }
}
