/*
 * Turns events from the referral user sheet's view model into UI actions on that sheet, with the
 * `kind` fixed at construction choosing how the untyped subject is cast and handled. A transfer
 * event starts the transfer screen with the string as its extra and then closes the sheet. Loading
 * states switch the sheet's loading panel on or off through `showLayout` on the UI thread, and the
 * swipe and progress states first clear the swipe refresh indicator. Dialog messages go to
 * `showMessage` as long as the host activity is not finishing.
 */
package app.referral.ui

import android.content.Intent
import app.screens.LoadingState
import com.evneren.kinglotto4d.base.DialogMessageModel
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for [ReferralUserDialog] events, selected by `kind`:
 * 0 opens the transfer screen, 1 applies a [LoadingState], any other kind
 * shows a [DialogMessageModel].
 */
class EventObserver(
    private val fragment: ReferralUserDialog,
    private val kind: Int,
) : Consumer<Any?> {

    /**
     * The subject's runtime type must match `kind`, or the cast in that branch throws a
     * ClassCastException; in kind 0 a null subject also fails the non-null `String` cast.
     */
    override fun accept(subject: Any?) {
        when (kind) {
            0 -> {
                val string = subject as String
                val env = fragment
                // The string travels under the extra key "STRING", and the sheet is then dismissed
                // with state loss allowed, so the dismissal does not throw even if the fragment's
                // state is already saved.
                env.startActivity(Intent(env.requireContext(), TransferActivity::class.java)
                    .putExtra("STRING", string))
                env.dismissAllowingStateLoss()
            }
            1 -> {
                // The cast is nullable, so a null state reaches the inner `else` branch and does
                // nothing.
                val state = subject as LoadingState?
                val env = fragment
                when (state) {
                    LoadingState.START_LOADING -> {
                        try {
                            // With no attached activity, `requireActivity()` would throw, so the
                            // check skips the UI update; any exception that still comes out of
                            // these calls is caught and dropped.
                            if (env.activity != null) {
                                // `runOnUiThread` runs the block at once when already on the main
                                // thread and posts it otherwise, so the panel changes only on the
                                // UI thread.
                                env.requireActivity().runOnUiThread { env.startLoading() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.STOP_LOADING -> {
                        try {
                            if (env.activity != null) {
                                env.requireActivity().runOnUiThread { env.stopLoading() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    // A swipe-driven load turns the pull-to-refresh spinner off and shows the
                    // sheet's own loading panel in its place.
                    LoadingState.SWIPE_START_LOADING -> {
                        // The safe call skips this when the sheet has no swipe refresh layout.
                        env.swipeRefreshLayout?.isRefreshing = false
                        try {
                            if (env.activity != null) {
                                env.requireActivity().runOnUiThread { env.startLoading() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.SWIPE_STOP_LOADING -> {
                        env.swipeRefreshLayout?.isRefreshing = false
                        try {
                            if (env.activity != null) {
                                env.requireActivity().runOnUiThread { env.stopLoading() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    // Showing progress ends up doing the same as START_LOADING, because both
                    // helpers below pass `loadingLayout`.
                    LoadingState.SHOW_PROGRESS -> {
                        env.swipeRefreshLayout?.isRefreshing = false
                        try {
                            if (env.activity != null) {
                                env.requireActivity().runOnUiThread { env.showProgress() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    LoadingState.HIDE_PROGRESS -> {
                        env.swipeRefreshLayout?.isRefreshing = false
                        try {
                            if (env.activity != null) {
                                env.requireActivity().runOnUiThread { env.hideProgress() }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // This branch serves every kind other than 0 and 1; the sheet binds it with kind 2
                // for `dialogMessage`.
                val model = subject as DialogMessageModel?
                val env = fragment
                // There is no attached-activity check here, so `requireActivity()` throws if the
                // sheet is already detached.
                if (!env.requireActivity().isFinishing) {
                    env.requireActivity().runOnUiThread { env.showMessageDialog(model) }
                }
            }
        }
    }
}

// The sheet's loading panel stands for both the loading view and the progress view.
private fun ReferralUserDialog.startLoading() = showLayout(loadingLayout)
private fun ReferralUserDialog.stopLoading() = showLayout(null)
private fun ReferralUserDialog.showProgress() = showLayout(loadingLayout)
private fun ReferralUserDialog.hideProgress() = showLayout(null)
/**
 * A null model reaches `showMessage` as a null param.
 */
private fun ReferralUserDialog.showMessageDialog(model: DialogMessageModel?) = showMessage(model?.param)
