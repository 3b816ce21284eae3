package com.evneren.kinglotto4d.base

import android.app.Application
import app.callback.CallbackDispatcher
import app.screens.AttributionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.drawee.backends.pipeline.Fresco
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app modules, the image pipeline and the attribution SDK. Rx errors that
 * reach no subscriber (a request failing after its screen was closed) are dropped instead of
 * crashing the app.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        RxJavaPlugins.setErrorHandler(AttributionListener)
        startKoin { CallbackDispatcher(this@BaseApplication, 25).invoke(this) }
        Fresco.initialize(this)
        // No AppsFlyer dev key is configured.
        AppsFlyerLib.getInstance().init("", AttributionListener, this).start(this)
    }
}
