// Stand-in for a Facebook SDK internal (a queued auto-logging job) that the merged classes name.
package app.jobs

class PendingJob(@JvmField val applicationId: String, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
