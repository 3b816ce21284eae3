// Stand-in for a Crashlytics internal (custom keys) that the merged classes name: only the members used.
package app.metadata

class KeyValueStore {
    @JvmField val keys = HashMap<String, String>()
}
