// Stand-in for a Firebase components internal (a deferred component and its handler) that the merged classes name.
package analytics

class AnalyticsSource {
    fun interface AnalyticsListener {
        fun handle(nativeComponentDeferredProxy: AnalyticsEvent)
    }
}
