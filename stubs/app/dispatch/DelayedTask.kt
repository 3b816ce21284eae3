// Stand-in for an SDK internal (a deferred task) that the merged class app.dispatch.DispatchRunnable names: only the members used.
package app.dispatch

class DelayedTask(private val body: Runnable) {
    fun execute() = body.run()
}
