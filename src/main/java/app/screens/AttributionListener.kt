/*
 * Serves as one object that can be passed both where RxJava expects a Throwable consumer and where
 * the AppsFlyer SDK expects a conversion listener; every callback returns without calling anything
 * else, and accept drops the throwable it is given.
 */
package app.screens

import com.appsflyer.AppsFlyerConversionListener
import io.reactivex.rxjava3.functions.Consumer

object AttributionListener : Consumer<Throwable>, AppsFlyerConversionListener {
    override fun accept(t: Throwable) {}
    // AppsFlyer conversion data callbacks
    override fun onConversionDataSuccess(conversionData: Map<String, Any?>) {
        for (key in conversionData.keys) {
            conversionData[key]
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
    }

    override fun onAppOpenAttribution(conversionData: Map<String, String>) {
        for (key in conversionData.keys) {
            conversionData[key]
        }
    }

    override fun onAttributionFailure(errorMessage: String) {
    }

}
