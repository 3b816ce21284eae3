/*
 * Runnable that puts a BaseBindingFragment2 into one of three states picked by actionType: the
 * loading layout, a ConstraintScreenFragment shown as a child dialog, or the error layout, each
 * also setting the keep-screen-on flag.
 */
package app.screens

class DelayedActionRunnable(
    private val fragment: BaseBindingFragment2<*>,
    private val actionType: Int,
) : Runnable {
    override fun run() {
        // Any actionType other than 0 or 1, for example 2, takes the error branch.
        when (actionType) {
            0 -> {
                fragment.showState(fragment.loadingLayout)
                //Keep Screen Off Signal
                fragment.setKeepScreenOn(false)
            }

            1 -> {
                fragment.dialog.let {
                    // A stored dialog that is still added is reused, so running this twice shows
                    // only one; the new dialog is stored before show so the next check sees it.
                    if (it == null || !it.isAdded) {
                        ConstraintScreenFragment()
                            .also { dialog -> fragment.dialog = dialog }
                            .show(
                                fragment.childFragmentManager,
                                ConstraintScreenFragment::class.simpleName
                            )
                        fragment.setKeepScreenOn(false)
                    }
                }
            }

            else -> {
                fragment.showState(fragment.errorLayout)
                fragment.setKeepScreenOn(true)
            }
        }
    }
}
