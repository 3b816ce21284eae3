package app.login

import app.ui.binding.FragmentLoginBinding
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * One observer type for several register outputs; kind picks the branch and fixes what type value
 * is cast to.
 */
class RegisterOutputObserver(private val binding: FragmentLoginBinding, private val fragment: RegisterFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val visible = value as Boolean
                ViewUtils.setVisible(binding.whatsappLayout.whatsappView, visible, false)
                // Recheck the login options after the WhatsApp view is shown or hidden.
                fragment.updateLoginOptionsVisibility()
            }
            1 -> {
                val validate = value as ValidateModel
                binding.passwordInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
            }
            2 -> {
                val validate = value as ValidateModel
                binding.emailInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
            }
            else -> {
                val enable = value as Boolean
                ViewUtils.setVisible(binding.emailInput, enable, false)
                // The extra button shows the prompt only while email entry is enabled; otherwise
                // its label is cleared.
                binding.currencyInput.setExtraButtonLabel(if (enable) fragment.getString(R.string.select_currency) else "")
            }
        }
    }
}
