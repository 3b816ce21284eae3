// Stand-in for a datatransport internal (a stored event with its id and context) that the merged classes name.
package app.dispatch

interface EventRecord {
    fun id(): Long
    fun context(): SuccessCallback
    fun event(): Event

    /** An event's payload and metadata. */
    class Event(val name: String, val metadata: Map<String, String>) {
        fun toBuilder() = Builder(name, LinkedHashMap(metadata))

        class Builder(private val name: String, private val metadata: MutableMap<String, String>) {
            fun addMetadata(key: String, value: String) = apply { metadata[key] = value }
            fun build() = Event(name, metadata)
        }
    }
}
