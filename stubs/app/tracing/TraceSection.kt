// Stand-in for the Fresco systrace helper that the merged classes name.
package app.tracing

object TraceSection {
    @JvmStatic fun isTracing(): Boolean = false
}
