// Stand-in for the Play Install Referrer library, which needs the Play Store: only the members the app calls.
// The referrer comes from a setting: the system property "install.referrer".
package com.android.installreferrer.api

class InstallReferrerClient {
    val installReferrer: ReferrerDetails
        get() = ReferrerDetails(System.getProperty("install.referrer"))
}
