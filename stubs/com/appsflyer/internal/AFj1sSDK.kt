// Stand-in for an AppsFlyer SDK internal (a serial task queue) that the merged classes name: only what is called.
package com.appsflyer.internal

import java.util.concurrent.Executors

class AFj1sSDK {
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        /** Runs the task on the queue's thread. */
        @JvmStatic fun c(queue: AFj1sSDK, task: Runnable) {
            queue.executor.execute(task)
        }
    }
}
