// Stand-in for the Play Install Referrer library, which needs the Play Store: only the members the app calls.
package com.android.installreferrer.api

class ReferrerDetails(val installReferrer: String?)
