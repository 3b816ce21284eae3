// Stand-in for an AndroidX core ActivityRecreator internal that the merged classes name: only the members used.
package recreation

class AttachTokenRunnable(private val callbacks: ActivityRestarter.LifecycleCheckCallbacks, private val token: Any?) : Runnable {
    override fun run() {
        callbacks.token = token
    }
}
