// Stand-in for the Facebook SDK's crash record that the merged classes name: kept in memory.
package app.diagnostics

class CrashRecord(@JvmField val cause: Throwable?, @JvmField val kind: Kind) {
    enum class Kind { FensaTix }

    fun store() {
        synchronized(stored) { stored.add(this) }
    }

    object Factory {
        @JvmStatic fun create(cause: Throwable?, kind: Kind) = CrashRecord(cause, kind)
    }

    companion object {
        @JvmField val stored = ArrayList<CrashRecord>()
    }
}
