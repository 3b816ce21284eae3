// Stand-in for the AndroidX core ActivityRecreator internals that the merged classes name: only the members used.
// The reflective handles are looked up on the framework's Activity/ActivityThread and stay null where absent.
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRestarter {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val tokenField: Field = field("mToken")
    @JvmField val activityThreadField: Field = field("mMainThread")
    @JvmField val relaunchMethod: Method? = null
    @JvmField val performStopMethod: Method? = null
    @JvmField val legacyPerformStopMethod: Method? = null

    private fun field(name: String): Field = Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** Watches the activity being recreated until it is started again. */
    class LifecycleCheckCallbacks(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
        @JvmField var token: Any? = null
        @JvmField var started = false

        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) { if (a === activity) started = true }
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) { if (a === activity) activity = null }
    }
}
