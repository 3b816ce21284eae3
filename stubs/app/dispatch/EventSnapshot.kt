// Stand-in for a datatransport internal (a persisted event) that the merged classes name.
package app.dispatch

class EventSnapshot(private val id: Long, private val context: SuccessCallback, private val event: EventRecord.Event) : EventRecord {
    override fun id() = id
    override fun context() = context
    override fun event() = event
}
