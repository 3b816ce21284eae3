// Stand-in for a datatransport internal (the uploader and its event storage) that the merged classes name.
package upload

import transport.TransportKey

class UploadTask {
    @JvmField val storage = Storage()

    /** Keeps the events waiting to be sent, by transport key. */
    class Storage {
        private val events = ArrayList<Any?>()

        fun read(key: TransportKey): Any? = synchronized(events) { events.filter { it is Pair<*, *> && it.first == key } }

        fun writeAll(items: Iterable<Any?>) {
            synchronized(events) { events.addAll(items) }
        }
    }
}
