package app.callbacks

import app.ext.DialogCallback
import app.ui.Listener
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.viewmodel2.UpdateViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 10: the APK download failed; the progress is hidden and the reason shown.
 * Kind 17: the date of birth picked on the edit-profile screen.
 */
class ApkDownloadErrorHandler(val target: Any, val kind: Int) : Consumer<Throwable>, DialogCallback, Listener {
    override fun onDateSelected(millis: Long) {
        // Other kinds ignore the date.
        if (kind == 17) {
            // The picker hands over seconds since the epoch (DateSetListener).
            (target as EditProfileActivity).viewModel.dateOfBirth.onNext(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis * 1000)))
        }
    }

    override fun accept(error: Throwable) {
        when (kind) {
            10 -> with(target as UpdateViewModel) {
                // The progress is hidden before the reason is shown.
                showProgress.onNext(false)
                // Falls back to toString when the error has no message.
                message.onNext(error.message ?: error.toString())
            }
        }
    }
}
