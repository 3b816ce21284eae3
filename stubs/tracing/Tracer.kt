// Stand-in for the AndroidX tracing helper that the merged classes name: only the members used.
package tracing

import android.os.Trace

object Tracer {
    /**
     * Unlike AndroidX, names over 127 characters aren't cut.
     */
    @JvmStatic fun beginSection(name: String) = Trace.beginSection(name)
}
