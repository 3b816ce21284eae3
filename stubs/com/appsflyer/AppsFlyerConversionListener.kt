// Stand-in for the AppsFlyer SDK (attribution and event logging), which can't be had here: only the members the app calls.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any?>)
    fun onConversionDataFail(errorMessage: String)
    fun onAppOpenAttribution(conversionData: Map<String, String>)
    fun onAttributionFailure(errorMessage: String)
}
