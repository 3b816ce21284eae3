/*
 * Handles the referral user sheet's string events according to `kind`. Kind 0 opens
 * `StringInputDialog`, with the string under "STRING", through the parent manager and then
 * dismisses the sheet. Any other kind passes a non-empty message to `showMessageDialog` while the
 * activity is not finishing.
 */
package app.referral.ui

import android.os.Bundle
import app.ui.ViewUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for [ReferralUserDialog] string events, selected by `kind`:
 * 0 opens [StringInputDialog] for the given user id, any other kind shows a
 * success message.
 */
class StringEventObserver(
    private val fragment: ReferralUserDialog,
    private val kind: Int,
) : Consumer<Any?> {

    override fun accept(subject: Any?) {
        when (kind) {
            0 -> {
                // A null or non-string subject throws at this cast.
                val string = subject as String
                val dialog = StringInputDialog()
                var bdl = Bundle()
                bdl.putString("STRING", string)
                dialog.arguments = bdl

                // The parent manager keeps the new dialog alive after this sheet is dismissed.
                val fm = fragment.parentFragmentManager

                ViewUtils.showFragment(dialog, fm)

                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val message = subject as String?
                val env = fragment
                // The message must not be null, or `!!` throws; an empty one is skipped.
                if (message!!.isNotEmpty()) {
                    if (!env.requireActivity().isFinishing) {
                        env.requireActivity().runOnUiThread { env.showMessageDialog(message, true) }
                    }
                }
            }
        }
    }
}
