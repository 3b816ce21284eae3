package profile

import app.ui.ValidateResultFactory
import app.ui.binding.FiveSpinnerFormBinding
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Edit profile: shows a validation result on the email field (kind 0) or the name field (kind 1).
 */
class ProfileFieldObserver(val binding: FiveSpinnerFormBinding, val activity: EditProfileActivity, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val label = ValidateResultFactory.message(activity, value as ValidateModel)
        // Any kind other than 0 goes to the name field, not only 1. A value that is not a
        // ValidateModel throws ClassCastException.
        when (kind) {
            0 -> binding.spinnerTwo.setValidateResult(label)
            else -> binding.spinnerFour.setValidateResult(label)
        }
    }
}
