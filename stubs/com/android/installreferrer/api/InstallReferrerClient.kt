// Stand-in for the Play Install Referrer library, which needs the Play Store: only the members the app calls.
// The referrer comes from a setting: the system property "install.referrer"; with none the
// service answers FEATURE_NOT_SUPPORTED (2), as on a device without the Play Store.
package com.android.installreferrer.api

class InstallReferrerClient private constructor() {
    val installReferrer: ReferrerDetails
        get() = ReferrerDetails(System.getProperty("install.referrer"))

    fun startConnection(listener: InstallReferrerStateListener) {
        listener.onInstallReferrerSetupFinished(if (System.getProperty("install.referrer") != null) 0 else 2)
    }

    fun endConnection() {}

    companion object {
        @JvmStatic fun newBuilder(context: android.content.Context) = Builder()
    }

    class Builder {
        fun build() = InstallReferrerClient()
    }
}
