// Stand-in for a datatransport internal (the synchronization guard) that the merged classes name: only the members used.
package app.dispatch

class LockGuard {
    fun run(action: CriticalAction): Any? = synchronized(this) { action.execute() }

    fun interface CriticalAction {
        fun execute(): Any?
    }
}
