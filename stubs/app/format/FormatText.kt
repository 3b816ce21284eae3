// Stand-in for an SDK internal (a view that takes a display mode) that the merged classes name: only the members used.
package app.format

interface FormatText {
    fun applyMode(mode: AspectRatioMode)
}
