/*
 * Kind 0 publishes a received version cover and derives the version text from it; any other kind
 * resets the progress display.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.server.response.AppVersionCover
import io.reactivex.rxjava3.functions.Consumer

class VersionCoverHandler(val viewModel: UpdateViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val cover = target as AppVersionCover
                val coverLive = viewModel.appVersionCover
                coverLive.onNext(cover)

                // forceUpdate must be set before the cover arrives, because a later change does
                // not redo this choice.
                val mustForce = viewModel.forceUpdate.value == true

                val verText = if (mustForce) {
                    coverLive.value?.forceUpdateVer
                } else {
                    coverLive.value?.latestVer
                }

                // A missing version leaves the previous text in place.
                if (verText != null) {
                    viewModel.versionText.onNext(verText)
                }
            }

            else -> {
                if (viewModel.downloading.value != false) {
                    viewModel.showProgress.onNext(false)
                    viewModel.progress.onNext(0f)
                }
            }
        }
    }
}
