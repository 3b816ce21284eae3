// Stand-in for an SDK internal (a host with a serial work queue) that the merged classes name: only the members used.
package workers

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class WorkerHost {
    @JvmField val queue = Queue(Executors.newSingleThreadExecutor())

    class Queue(private val executor: Executor) {
        fun enqueue(task: Runnable) = executor.execute(task)
    }
}
