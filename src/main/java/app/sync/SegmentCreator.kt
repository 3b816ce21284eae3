/*
 * Builds a SemaphoreSegment from an id and previous segment, passing 0.
 */
package app.sync

private val CREATOR = { id: Long, prev: SemaphoreSegment? ->
    SemaphoreSegment(id, prev, 0)
}
