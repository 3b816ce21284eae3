package app.handler

import android.content.Intent
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile screen: kind 0 opens the withdrawal screen to add a bank, kind 1 copies the
 * username.
 */
class ValueHandler(val activity: ProfileActivity, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Kind 0 ignores the value; any other kind needs a String, used both as the clip label and
        // its text.
        when (kind) {
            0 -> activity.startActivity(Intent(activity, WithdrawActivity::class.java))
            else -> activity.copyToClipboard(value as String, value)
        }
    }
}
