// Stand-in for a datatransport internal (the synchronization guard and its critical section) that the merged classes name.
package guard

class SyncGuard {
    fun <T> run(callback: ActionCallback<T>): T = synchronized(this) { callback.execute() }

    fun interface ActionCallback<T> {
        fun execute(): T
    }
}
