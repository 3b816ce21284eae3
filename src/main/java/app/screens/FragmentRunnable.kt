/*
 * Runnable that switches the loading UI of a ReferralUserDialog according to type. Because it
 * touches views and the child fragment manager, Android requires it to run on the main thread.
 */
package app.screens

import app.referral.ui.ReferralUserDialog

// type 0 shows the loading layout, 1 shows the loading dialog, any other value hides all loading indicators.
class FragmentRunnable(private val target: ReferralUserDialog, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target.showLayout(target.loadingLayout)
                target.setTouchBlocked(false)
            }
            1 -> {
                val currentDialog = target.loadingDialog
                // A new ConstraintScreenFragment is shown only when none is stored or the stored
                // one is not added, so repeated runs do not stack loading dialogs.
                if (currentDialog == null || !currentDialog.isAdded) {
                    val dialog = ConstraintScreenFragment()
                    target.loadingDialog = dialog
                    dialog.show(target.getChildFragmentManager(), ConstraintScreenFragment::class.simpleName)
                    target.setTouchBlocked(false)
                }
            }
            else -> {
                val currentDialog = target.loadingDialog
                if (currentDialog != null) {
                    // dismissAllowingStateLoss lets the dialog close even after the host has saved
                    // its state.
                    currentDialog.dismissAllowingStateLoss()
                    target.loadingDialog = null
                }
                target.swipeRefreshLayout?.setRefreshing(false)
                target.overlayView?.setVisibility(8)
                target.setTouchBlocked(true)
            }
        }
    }
}
