// Stand-in for the datatransport log helper that the merged classes name: writes to the log.
package transport.logging

import android.util.Log

object LogUtil {
    /**
     * Unlike datatransport, this tag isn't cut to 23 characters below API 26.
     */
    @JvmStatic fun getTag(tag: String) = "TRuntime.$tag"

    @JvmStatic fun debug(tag: String, format: String, arg: Any?) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg))
    }

    @JvmStatic fun error(e: Throwable, tag: String, message: String) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e)
    }
}
