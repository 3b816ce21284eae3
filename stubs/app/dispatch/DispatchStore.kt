// Stand-in for a Firebase Remote Config internal (the config cache client) that the merged classes name.
package app.dispatch

import com.google.android.gms.tasks.Task

class DispatchStore {
    @JvmField var cachedTask: Task<*>? = null
}
