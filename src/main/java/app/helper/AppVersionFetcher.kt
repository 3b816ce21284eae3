/*
 * Each call starts one version request on the io scheduler and hands a non-null payload to
 * onFetched on the main thread, so the callback may touch views.
 */
package app.helper

import app.api.AuthApi
import app.network.ServiceFactory
import app.screens.SilentErrorConsumer
import app.ui.DisposeBag
import app.ui.addTo
import com.evneren.kinglotto4d.server.response.AppVersionCover
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the latest and forced app versions; a failed check is ignored and reports nothing.
 */
object AppVersionFetcher {

    fun fetch(disposeBag: DisposeBag, onFetched: (AppVersionCover) -> Unit) {
        // The subscription joins disposeBag, so disposing the bag drops a reply still pending; a
        // reply without data calls nothing.
        ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.data?.let(onFetched) }, SilentErrorConsumer)
            .addTo(disposeBag)
    }
}
