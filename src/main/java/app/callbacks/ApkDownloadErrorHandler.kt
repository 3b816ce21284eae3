package app.callbacks

import app.ext.DialogCallback
import app.viewmodel2.UpdateViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 10: the APK download failed; the progress is hidden and the reason shown.
 */
class ApkDownloadErrorHandler(val target: Any, val kind: Int) : Consumer<Throwable>, DialogCallback {
    override fun accept(error: Throwable) {
        when (kind) {
            10 -> with(target as UpdateViewModel) {
                showProgress.onNext(false)
                message.onNext(error.message ?: error.toString())
            }
        }
    }
}
