/*
 * Routes view-model outputs to form fields by kind. Kinds 0 and 1 put validation messages under
 * the currency and referral fields. Any other kind sets the mobile field's extra button from a
 * string.
 */
package app.login

import app.ui.binding.FragmentLoginBinding
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

class RegisterInputObserver(private val binding: FragmentLoginBinding, private val fragment: LoginFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val error = value as ValidateModel
                binding.currencyEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), error))
            }
            1 -> {
                val error = value as ValidateModel
                binding.referralEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), error))
            }
            else -> {
                val currencyInput = value as String
                // An empty string shows the select-currency prompt and leaves the button enabled.
                // A non-empty string, such as a chosen currency, becomes the label and disables
                // the button.
                binding.mobileEditText.setExtraButtonLabel(if (currencyInput.isEmpty()) fragment.getString(R.string.select_currency) else currencyInput)
                binding.mobileEditText.setExtraButtonEnable(currencyInput.isEmpty())
            }
        }
    }
}
