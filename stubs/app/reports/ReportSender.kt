// Stand-in for a Firebase Crashlytics internal (user metadata: rollouts kept and sent on) that the merged classes name.
package app.reports

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ReportSender(@JvmField val target: Target, @JvmField val tag: String) {
    @JvmField val rolloutLock = Rollouts()
    @JvmField val dispatcher = Dispatcher(Executors.newSingleThreadExecutor())

    fun interface Target {
        fun deliver(tag: String, reports: List<*>)
    }

    class Dispatcher(@JvmField val executor: Executor)

    /** The current rollouts, at most 128. */
    class Rollouts {
        private var current: List<metadata.RolloutEntry> = emptyList()

        @Synchronized fun update(rollouts: List<metadata.RolloutEntry>): Boolean {
            val next = rollouts.take(128)
            if (next == current) return false
            current = next
            return true
        }

        @Synchronized fun snapshot(): List<metadata.RolloutEntry> = ArrayList(current)
    }
}
