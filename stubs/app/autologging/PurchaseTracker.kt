// Stand-in for a Facebook SDK internal (in-app purchase auto-logging) that the merged classes name.
package app.autologging

object PurchaseTracker {
    @JvmField var started = false
}
