// Stand-in for the AndroidX core ActivityRecreator internals that the merged classes name: only the members used.
// The reflective handles are looked up on the framework's Activity and stay null where absent.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRestarter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field activityThreadField = field("mMainThread");
    /**
     * Always null here; AndroidX ActivityRecreator finds these on ActivityThread by reflection, on
     * the API levels that have them.
     */
    public static final Method relaunchMethod = null;
    public static final Method performStopMethod = null;
    public static final Method legacyPerformStopMethod = null;

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** Watches the activity being recreated until it is started again. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Activity activity;
        public Object token;
        public boolean started;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) { if (a == activity) started = true; }
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) { if (a == activity) activity = null; }
    }
}
