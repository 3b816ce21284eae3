/*
 * Click listener whose action depends on type. With 0, a ReferralUserDialog owner either calls
 * observeFlagged or emits on dismissSubject. With any other value, a BaseBindingFragment owner
 * either schedules a state change or emits a toast event.
 */
package app.screens

import android.view.View
import androidx.fragment.app.DialogFragment
import app.referral.ui.ReferralUserDialog

// type 0 handles clicks for ReferralUserDialog, any other value for BaseBindingFragment.
class ClickHandler(private val owner: DialogFragment, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException when the owner is not a ReferralUserDialog,
                // so type must match the owner.
                val fragment = owner as ReferralUserDialog
                if (fragment.googlePlayAvailable) {
                    BaseBottomSheetFragment.observeFlagged(fragment, 1)
                } else {
                    fragment.dismissSubject.onNext(Unit)
                }
            }
            else -> {
                val fragment = owner as BaseBindingFragment<*>
                if (fragment.playServicesAvailable) {
                    fragment.scheduleStateChange(true)
                } else {
                    fragment.toastEvents.onNext(Unit)
                }
            }
        }
    }
}
