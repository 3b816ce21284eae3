// Stand-in for an SDK internal (an impression callback) that the merged classes name: only the members used.
package app.impressions

fun interface ImpressionCallback {
    fun onShown()
}
