// Stand-in for an SDK internal (a queued step of a worker host) that the merged classes name: only the members used.
package tasks

import workers.WorkerHost

class TaskSwitch(@JvmField val host: WorkerHost, @JvmField val step: Int) : Runnable {
    override fun run() {}
}
