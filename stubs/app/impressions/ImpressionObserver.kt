// Stand-in for an SDK internal (an impression observer) that the merged classes name: only the members used.
package app.impressions

fun interface ImpressionObserver {
    fun onImpression(callback: ImpressionCallback)
}
