// Stand-in for a Firebase Crashlytics internal (an HTTP GET request being built) that the merged classes name.
package k5

class a_2(@JvmField val url: String) {
    @JvmField val headers = LinkedHashMap<String, String>()

    fun c(key: String, value: String): a_2 {
        headers[key] = value
        return this
    }
}
