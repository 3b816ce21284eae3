package app.viewmodel2

import app.api.ApkDownloadCall
import app.callbacks.ApkDownloadErrorHandler
import app.callbacks.DelegatingCallback
import app.util.LiveDataFactory
import java.io.File

/**
 * Kind 0 starts the APK download; any other kind emits the extra link.
 */
class ApkDownloadHandler(val viewModel: UpdateViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                viewModel.showProgress.e(true)
                viewModel.titleResId.e(2131820782)

                val downloader = viewModel.customDownloadManager
                val cover = viewModel.appVersionCover
                val downloadUrl = cover.l()?.latestApkLink
                // Only the last path segment of the filename is passed on, matching the name
                // UpdateInstallTask builds.
                val fileName = cover.l()?.filename?.let { File(it).name }

                val apiCall = ApkDownloadCall(downloader, fileName, downloadUrl)
                // Subscribes on and observes with the same scheduler; UpdateInstallTask(viewModel,
                // 2) runs as the completion action.
                val disposable = y6.b_2(apiCall)
                    .k(G6.a_2.b)
                    .h(G6.a_2.b)
                    .i(
                        DelegatingCallback(viewModel, 11),
                        ApkDownloadErrorHandler(viewModel, 10),
                        UpdateInstallTask(viewModel, 2)
                    )

                // Tying the disposable to the content holder lets the subscription be disposed
                // with it.
                LiveDataFactory.addDisposable(disposable, viewModel.content.l())
            }

            else -> {
                val linkEvent = viewModel.extraLink
                val cover = viewModel.appVersionCover
                val extraLink = cover.l()?.extraLink
                    ?: "https://app-download.example/apk/download/android"
                linkEvent.e(extraLink)
            }
        }
    }
}
