// Stand-in for a Firebase Crashlytics internal (a breadcrumb receiver) that the merged classes name: only the members used.
package d5

class d_2 {
    @JvmField val events = ArrayList<Any?>()

    fun a(event: Any?) {
        synchronized(events) { events.add(event) }
    }
}
