// Stand-in for an SDK internal (a deferred call) that the merged classes name: only the members used.
package actions

class DeferredCall(private val body: Runnable) {
    fun call() = body.run()
}
