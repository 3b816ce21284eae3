/*
 * Private factory making a SemaphoreSegment from id and previous segment, with 0.
 */
package app.sync

private val CREATOR = { id: Long, prev: SemaphoreSegment? ->
    SemaphoreSegment(id, prev, 0)
}
