package app.viewmodel2

import com.evneren.kinglotto4d.server.response.AppVersionCover

class VersionCoverHandler(val viewModel: UpdateViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val cover = target as AppVersionCover
                val coverLive = viewModel.appVersionCover
                coverLive.e(cover)

                // A forceUpdate value that has never been set counts as not forced.
                val mustForce = viewModel.forceUpdate.l() == true

                val verText = if (mustForce) {
                    coverLive.l()?.forceUpdateVer
                } else {
                    coverLive.l()?.latestVer
                }

                // A null version string leaves the previous versionText unchanged.
                if (verText != null) {
                    viewModel.versionText.e(verText)
                }
            }

            else -> {
                // Resets progress unless downloading is explicitly false; an unset value also
                // triggers the reset.
                if (viewModel.downloading.l() != false) {
                    viewModel.showProgress.e(false)
                    viewModel.progress.e(0f)
                }
            }
        }
    }
}
