// Stand-in for an SDK-internal clock interface (a time source) that util.image.ImageUtils implements.
package time

interface TimeSource {
    fun now(): Long
}
