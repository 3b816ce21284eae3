// Stand-in for the internals of AndroidX ProcessLifecycleOwner that the merged classes read (its counters and registry).
package androidx.lifecycle

class A_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry()

    /** The events the process owner dispatched. */
    class Registry {
        @JvmField val events = ArrayList<Lifecycle.Event>()

        fun f(event: Lifecycle.Event) {
            events.add(event)
        }
    }
}
