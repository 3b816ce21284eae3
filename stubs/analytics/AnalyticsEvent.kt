// Stand-in for a Firebase components internal (a deferred component proxy) that the merged classes name.
package analytics

fun interface AnalyticsEvent {
    fun get(): Any?
}
