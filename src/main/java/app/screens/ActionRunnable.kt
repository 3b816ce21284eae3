/*
 * Applies one of three loading states to a BaseBindingFragment when run, chosen by the action code
 * passed at construction. Code 0 shows the loading layout, code 1 opens a loading dialog, and any
 * other code removes the loading UI and passes true to setTouchBlocked.
 */
package app.screens

import android.view.View
import androidx.viewbinding.ViewBinding

class ActionRunnable<T : ViewBinding>(
    private val target: BaseBindingFragment<T>,
    private val action: Int
) : Runnable {

    override fun run() {
        // Only 0 and 1 have their own branches, so a code such as 2 or -1 takes the else branch.
        when (action) {
            0 -> {
                target.apply {
                    showLayout(loadingLayout)
                    setTouchBlocked(false)
                }
            }

            1 -> {
                target.apply {
                    // "!= true" holds both when loadingDialog is null and when it exists but is
                    // not added, so a second run with code 1 does not stack another dialog.
                    if (loadingDialog?.isAdded != true) {
                        val newFragment = ConstraintScreenFragment()
                        // The reference is stored before show so that a later run with any other
                        // code can find and dismiss this dialog.
                        loadingDialog = newFragment
                        newFragment.show(childFragmentManager, ConstraintScreenFragment::class.simpleName)
                        setTouchBlocked(false)
                    }
                }
            }

            else -> {
                target.apply {
                    loadingDialog?.let { fragment ->
                        fragment.dismissAllowingStateLoss()
                        loadingDialog = null
                    }

                    // Ends any pull-to-refresh spinner, so a load started by a swipe also ends
                    // here.
                    swipeRefreshLayout?.isRefreshing = false
                    containerLayout?.visibility = View.GONE

                    setTouchBlocked(true)
                }
            }
        }
    }
}
