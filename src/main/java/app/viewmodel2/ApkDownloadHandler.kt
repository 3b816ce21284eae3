/*
 * Reacts to UpdateViewModel's update prompt in one of two ways chosen by kind. Kind 0 starts the
 * APK download, and any other kind publishes an alternative link. The download runs
 * ApkDownloadCall on an io thread and sends its value to DelegatingCallback and its error to
 * ApkDownloadErrorHandler. Its completion goes to UpdateInstallTask, whose run() then names the
 * local file.
 */
package app.viewmodel2

import app.api.ApkDownloadCall
import app.callbacks.ApkDownloadErrorHandler
import app.callbacks.DelegatingCallback
import app.ui.LiveDataFactory
import java.io.File
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class ApkDownloadHandler(val viewModel: UpdateViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                viewModel.showProgress.onNext(true)
                viewModel.titleResId.onNext(2131820782)

                val downloader = viewModel.customDownloadManager
                val cover = viewModel.appVersionCover
                val downloadUrl = cover.value?.latestApkLink
                // File(it).name keeps only the last path segment, so "builds/app-2.apk" becomes
                // "app-2.apk"; with no cover loaded, both this and downloadUrl are null.
                val fileName = cover.value?.filename?.let { File(it).name }

                val apiCall = ApkDownloadCall(downloader, fileName, downloadUrl)
                // The value, error and completion handlers all run on an io thread, not the main
                // thread; completion follows only a successful value, never an error.
                val disposable = Observable.fromCallable(apiCall)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        DelegatingCallback(viewModel, 11),
                        ApkDownloadErrorHandler(viewModel, 10),
                        UpdateInstallTask(viewModel, 2)
                    )

                LiveDataFactory.addDisposable(disposable, viewModel.content.value)
            }

            else -> {
                val linkEvent = viewModel.extraLink
                val cover = viewModel.appVersionCover
                val extraLink = cover.value?.extraLink
                    ?: "https://app-download.example/apk/download/android"
                // Falls back to a fixed link when no cover is loaded or the cover has no
                // extraLink.
                linkEvent.onNext(extraLink)
            }
        }
    }
}
