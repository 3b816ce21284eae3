package app.screens

import app.referral.ui.ReferralUserDialog
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel

// type 0 shows the text in a common dialog, any other value passes it to showMessage.
class MessageDialogRunnable(private val target: ReferralUserDialog, private val text: String, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // The dialog has an empty title, the text as its body and a single OK button.
            0 -> ViewUtils.showDialog(target.getChildFragmentManager(), CommonDialogModel("", text, target.getString(R.string.ok_text), "", null, true), null)
            else -> target.showMessage(text)
        }
    }
}
