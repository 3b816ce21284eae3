// Stand-in for a Firebase Crashlytics internal (the crash-marker folder) that the merged classes name.
package app.markers

import java.io.File

class CrashMarkerStore(@JvmField val markerDirectory: File)
