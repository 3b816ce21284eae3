// Stand-in for an AndroidX core ActivityRecreator internal that the merged classes name: only the members used.
package recreation

import android.app.Application

class UnregisterCallbacksRunnable(private val application: Application, private val callbacks: Application.ActivityLifecycleCallbacks) : Runnable {
    override fun run() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
