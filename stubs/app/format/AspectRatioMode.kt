// Stand-in for an SDK internal (a display mode) that the merged classes name: only the members used.
package app.format

enum class AspectRatioMode { FIT, FILL }
