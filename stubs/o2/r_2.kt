// Stand-in for the Facebook SDK's static settings (the application context) that the merged classes name.
package o2

import android.content.Context

object r_2 {
    @JvmStatic fun b(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    /** The application context, read as a property. */
    val h: Context get() = b()
}
