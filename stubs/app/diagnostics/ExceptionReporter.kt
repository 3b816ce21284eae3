// Stand-in for the Facebook SDK's exception reporter that the merged classes name: writes to the log.
package app.diagnostics

import android.util.Log

object ExceptionReporter {
    @JvmStatic fun report(cause: Throwable?) {
        Log.w("FacebookSDK", "exception", cause)
    }
}
