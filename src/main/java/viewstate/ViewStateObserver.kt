package viewstate

import android.content.Intent
import app.ui.binding.FiveSpinnerFormBinding
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.server.response.Currency
import io.reactivex.rxjava3.functions.Consumer

/**
 * Edit profile: kind 2 opens the picker for a spinner (its choice comes back on the event bus),
 * kind 3 puts the currency's mobile code before the phone number.
 */
class ViewStateObserver(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Kind 2 needs the activity as target; every other kind needs the binding. A mismatch
            // throws ClassCastException.
            2 -> with(target as EditProfileActivity) {
                // The picker is started without asking for a result because its choice comes back
                // on the event bus.
                startActivity(Intent(this, SpinnerPickerActivity::class.java).putExtra("OBJECT", value as SpinnerModel))
            }
            else -> (value as Currency).let { (target as FiveSpinnerFormBinding).spinnerFive.setMobileCode(it.mobileCode, it.flag) }
        }
    }
}
