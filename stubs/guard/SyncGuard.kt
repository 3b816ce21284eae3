// Stand-in for a datatransport internal (a critical section run under the synchronization guard) that the merged classes name.
package guard

class SyncGuard {
    fun interface ActionCallback<T> {
        fun execute(): T
    }
}
