// Stand-in for a datatransport internal (the uploader and its event store) that the merged classes name.
package app.dispatch

class EventUploader(@JvmField val store: Store) {
    fun interface Store {
        fun findEvents(context: SuccessCallback): Any?
    }
}
