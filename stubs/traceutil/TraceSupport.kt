// Stand-in for an AndroidX tracing internal that the merged classes name: only the members used.
package traceutil

import android.os.Build

object TraceSupport {
    @JvmField val sdkLevel: Int = Build.VERSION.SDK_INT
}
