/*
 * Routes the referral user sheet's model, message and code events to the UI, with the `kind`
 * chosen at construction picking the cast and the action. A group-model event opens the affiliate
 * group picker, with the model as its "OBJECT" argument, and closes the sheet. Text messages and
 * string-resource ids go to `showMessage` when the activity is not finishing, and status codes go
 * to a handler that returns `Unit`.
 */
package app.referral.ui

import android.os.Bundle
import app.ui.ViewUtils
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for [ReferralUserDialog] events, selected by `kind`:
 * 0 opens [AffiliateGroupSelectDialog], 1 shows an error message,
 * 2 and any other kind handle an integer value.
 */
class ModelEventObserver(
    private val fragment: ReferralUserDialog,
    private val kind: Int,
) : Consumer<Any?> {

    override fun accept(subject: Any?) {
        when (kind) {
            0 -> {
                // The cast is non-null, so a null or non-`AffiliateGroupModel` subject throws
                // here.
                val model = subject as AffiliateGroupModel
                val dialog = AffiliateGroupSelectDialog()
                var bdl = Bundle()
                bdl.putParcelable("OBJECT", model)
                dialog.arguments = bdl

                val env = fragment
                val fm = env.parentFragmentManager

                // The picker is added through the parent manager rather than this sheet's child
                // manager, so dismissing this sheet on the next line does not take the picker down
                // with it.
                ViewUtils.showFragment(dialog, fm)

                env.dismissAllowingStateLoss()
            }
            1 -> {
                val message = subject as String?
                val env = fragment
                // The message must not be null, or `!!` throws; an empty message shows nothing.
                if (message!!.isNotEmpty()) {
                    if (!env.requireActivity().isFinishing) {
                        env.requireActivity().runOnUiThread { env.showMessageDialog(message, false) }
                    }
                }
            }
            2 -> {
                // The integer is a string resource id; it is resolved in `showErrorMessage`, and a
                // null id shows nothing.
                val message = subject as Int?
                val env = fragment
                if (!env.requireActivity().isFinishing) {
                    env.requireActivity().runOnUiThread { env.showErrorMessage(message) }
                }
            }
            else -> {
                // The sheet binds `statusCode` with kind 3, which lands here.
                val message = subject as Int?
                val env = fragment
                if (!env.requireActivity().isFinishing) {
                    env.requireActivity().runOnUiThread { env.handleStatusCode(message) }
                }
            }
        }
    }
}

// The sheet shows every message as a toast; a status code carries no message of its own.
internal fun ReferralUserDialog.showMessageDialog(message: String?, isSuccess: Boolean) = showMessage(message)
/**
 * `getString` resolves the resource id, and an id that matches no string resource throws
 * Resources.NotFoundException.
 */
private fun ReferralUserDialog.showErrorMessage(messageId: Int?) = messageId?.let { showMessage(getString(it)) }
/**
 * Any status code, null included, is dropped without any UI change.
 */
private fun ReferralUserDialog.handleStatusCode(code: Int?) = Unit
