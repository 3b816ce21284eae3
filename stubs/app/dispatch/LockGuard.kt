// Stand-in for a datatransport internal (a critical section run under the synchronization guard) that the merged classes name.
package app.dispatch

class LockGuard {
    fun interface CriticalAction {
        fun execute(): Any?
    }
}
