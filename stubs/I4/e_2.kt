// Stand-in for a Play services internal (a client with pending task sources, under a lock) that the merged classes name.
package I4

import com.google.android.gms.tasks.TaskCompletionSource

class e_2 {
    @JvmField val e = HashSet<TaskCompletionSource<*>>()
    @JvmField val f = Any()
}
