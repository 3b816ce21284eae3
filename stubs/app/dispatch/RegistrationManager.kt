// Stand-in for an SDK internal (a registration refresher) that the merged class app.dispatch.DeferredAction names: only the members used.
package app.dispatch

class RegistrationManager(private val onRefresh: Runnable) {
    fun refresh() = onRefresh.run()
}
