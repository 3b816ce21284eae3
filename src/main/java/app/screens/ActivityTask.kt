/*
 * Runnables that change a BaseActivity's loading UI; they touch views, so they must run on the
 * main thread. ActivityTask shows or dismisses the ConstraintScreenFragment loading dialog held in
 * the activity's loadingDialog field. dispatchBackUpOnMainThread picks the visible panel, and
 * doBackUpOnMainThread ends loading, reusing ActivityTask for the dialog.
 */
package app.screens

/**
 * Action 14 opens the activity's loading dialog; any other value dismisses it.
 */
class ActivityTask(
    private val activity: BaseActivity,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            14 -> activity.apply {
                // The guard stops a second dialog from stacking on one that is already shown.
                if (loadingDialog?.isAdded != true && !supportFragmentManager.isStateSaved) {
                    val newFragment = ConstraintScreenFragment()
                    loadingDialog = newFragment
                    // showNow commits synchronously, so isAdded is true at once and a second run
                    // right after it skips.
                    newFragment.showNow(supportFragmentManager, ConstraintScreenFragment::class.simpleName)
                }
            }
            else -> activity.apply {
                // dismissAllowingStateLoss also works after the state is saved; the reference is
                // cleared so the next show creates a new dialog.
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = null
            }
        }
    }
}

/**
 * Switches the activity to one panel: 0 the error panel, 1 the content panel, any other value
 * the loading view alone.
 */
fun dispatchBackUpOnMainThread(activity: BaseActivity, panel: Int) = Runnable {
    when (panel) {
        0 -> activity.showPanel(activity.errorPanel)
        1 -> activity.showPanel(activity.contentPanel)
        else -> activity.showPanel(null)
    }
}

/**
 * Ends a loading phase: 0 dismisses the loading dialog and stops refreshing, any other value
 * hides the loading view.
 */
fun doBackUpOnMainThread(activity: BaseActivity, action: Int) = Runnable {
    when (action) {
        0 -> {
            // action is 0 here, which is not 14, so ActivityTask takes its dismiss branch.
            ActivityTask(activity, action).run()
            activity.swipeRefreshLayout?.isRefreshing = false
        }
        else -> activity.loadingView?.visibility = android.view.View.GONE
    }
}
