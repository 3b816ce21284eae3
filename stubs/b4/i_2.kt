// Stand-in for a datatransport internal (the uploader, holding its event store) that the merged classes name.
package b4

class i_2(@JvmField val i: EventStore) {
    /** Counts dropped events per reason and log source; g() clears the counts. */
    class EventStore {
        @JvmField val dropped = HashMap<Pair<String, Y3.c_2.a_2>, Long>()

        fun a(count: Long, reason: Y3.c_2.a_2, logSource: String) {
            synchronized(dropped) { dropped.merge(logSource to reason, count, Long::plus) }
        }

        fun g() {
            synchronized(dropped) { dropped.clear() }
        }
    }
}
