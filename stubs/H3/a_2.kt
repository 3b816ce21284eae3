// Stand-in for the Facebook SDK's crash shield that the merged classes name: objects that crashed are skipped afterwards.
package H3

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object a_2 {
    private val crashed = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** True when the object crashed before and must be skipped. */
    @JvmStatic fun b(o: Any): Boolean = crashed.contains(o)

    @JvmStatic fun a(t: Throwable, o: Any) {
        crashed.add(o)
        Log.w("FacebookSDK", "crash shield", t)
    }
}
