// Stand-in for the Firebase Crashlytics logger that the merged classes name: only the members used, writing to the log.
package c5

import android.util.Log

class e_2(private val tag: String) {
    fun a(level: Int): Boolean = Log.isLoggable(tag, level)
    fun b(message: String) { if (a(Log.DEBUG)) Log.d(tag, message) }
    fun c(message: String) { if (a(Log.VERBOSE)) Log.v(tag, message) }
    fun d(message: String, error: Throwable?) { if (a(Log.ERROR)) Log.e(tag, message, error) }

    companion object {
        @JvmField val a = e_2("FirebaseCrashlytics")
    }
}
