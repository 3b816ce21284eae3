package main.ui.handlers

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.deposit.receipt.DepositFragment2
import app.actions.UpdateDialogFragment
import app.ui.ViewUtils
import app.ui.binding.DualInputFormBinding
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import app.ui.binding.ProfileHeaderBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 shows the signed-in menu entries (header, wallet, referral) or the login entry from a
 * Boolean; kind 1 opens the update dialog's alternative download link.
 */
class BindingObserver(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> with(target as ProfileHeaderBinding) {
                val loggedIn = value as Boolean
                ViewUtils.setVisible(profileSection.root, loggedIn, false)
                ViewUtils.setVisible(container6, loggedIn, false)
                ViewUtils.setVisible(container7, loggedIn, false)
                ViewUtils.setVisible(container1, !loggedIn, false)
            }
            1 -> with(target as UpdateDialogFragment) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            }
            // Kind 9: the transfer amount shows the currency code in front.
            // Kind 19: a telco deposit page's message.
            19 -> Toast.makeText((target as DepositFragment2).requireContext(), value as String, Toast.LENGTH_SHORT).show()
            // Kind 10: the withdraw screen closes (opened from the profile, no bank left).
            10 -> (target as WithdrawActivity).finish()
            9 -> (target as DualInputFormBinding).amountEditText.setCurrency(value as String, null)
        }
    }
}
