// Stand-in for the Facebook SDK's user settings (auto-logging switch) that the merged classes name.
package app.sdk

object UserSettingsStore {
    @JvmField val loader = Loader()
    @JvmField val autoLogAppEvents = Flag(false)

    class Loader {
        fun load() {}
    }

    class Flag(private val enabled: Boolean) {
        fun isEnabled() = enabled
    }
}
