package app.handler

import android.content.Intent
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.response.User
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile screen: kind 0 opens the profile editor with the user under "OBJECT", kind 1 the
 * withdrawal screen, where the saved bank is managed.
 */
class ClickHandler(val activity: ProfileActivity, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Kind 0 needs a User as the value, or the cast throws; every other kind opens the
        // withdrawal screen and ignores the value.
        when (kind) {
            0 -> activity.startActivity(Intent(activity, EditProfileActivity::class.java).putExtra("OBJECT", value as User))
            else -> activity.startActivity(Intent(activity, WithdrawActivity::class.java))
        }
    }
}
