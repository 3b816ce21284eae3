// Stand-in for a datatransport internal (a transport context: backend and priority) that the merged classes name.
package app.dispatch

data class SuccessCallback(val backendName: String, val priority: EventKind) {
    fun withPriority(kind: EventKind) = copy(priority = kind)
}
