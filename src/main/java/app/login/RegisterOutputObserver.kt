/*
 * Maps view-model outputs to the form by kind. Kind 0 toggles the WhatsApp card, and kinds 1 and 2
 * show validation labels for the password and email fields. Any other kind shows or hides the
 * email field and sets the label on the mobile field's extra button.
 */
package app.login

import app.ui.binding.FragmentLoginBinding
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

class RegisterOutputObserver(private val binding: FragmentLoginBinding, private val fragment: LoginFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val visible = value as Boolean
                ViewUtils.setVisible(binding.socialLoginLayout.whatsappCardView, visible, false)
                // After the WhatsApp card changes, the social container is recomputed so that it
                // hides when no card remains visible.
                fragment.updateLoginOptionsVisibility()
            }
            1 -> {
                val validate = value as ValidateModel
                binding.passwordEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), validate))
            }
            2 -> {
                val validate = value as ValidateModel
                binding.emailEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), validate))
            }
            else -> {
                val enable = value as Boolean
                ViewUtils.setVisible(binding.emailEditText, enable, false)
                // With enable set to false, the email field is hidden and the button label is
                // cleared to an empty string.
                binding.mobileEditText.setExtraButtonLabel(if (enable) fragment.getString(R.string.select_currency) else "")
            }
        }
    }
}
