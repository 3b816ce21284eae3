// Stand-in for the Facebook SDK's settings (executor, crash reporting) that the merged classes name.
package app.sdk

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object SdkSettings {
    private val executor = Executors.newSingleThreadExecutor()
    /** Crash reports are off unless a setting turns them on; there is no server to send them to. */
    @JvmField var crashReportingEnabled = false

    @JvmStatic fun getExecutor(): Executor = executor
    @JvmStatic fun isCrashReportingEnabled() = crashReportingEnabled
}
