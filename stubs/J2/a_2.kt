// Stand-in for the Fresco logger that the merged classes name: writes to the log.
package J2

import android.util.Log

object a_2 {
    @JvmStatic fun i(tag: String, format: String, arg: Any?) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, String.format(format, arg))
    }
}
