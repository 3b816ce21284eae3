package profile

import app.ui.ValidateResultFactory
import app.ui.binding.FiveSpinnerFormBinding
import com.evneren.kinglotto4d.base.GenderData
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Edit profile: kind 0 shows the chosen gender, kind 1 the phone number's validation result.
 */
class ProfileStateObserver(val binding: FiveSpinnerFormBinding, val activity: EditProfileActivity, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // A gender without a labelId clears the text, since null is passed through. Any kind
            // other than 0 takes the phone branch.
            0 -> binding.spinnerThree.setEditTextText((value as GenderData).labelId?.let { activity.getString(it) })
            else -> binding.spinnerFive.setValidateResult(ValidateResultFactory.message(activity, value as ValidateModel))
        }
    }
}
