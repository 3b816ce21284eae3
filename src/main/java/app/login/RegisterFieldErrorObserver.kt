/*
 * Shows a ValidateModel result as the label under one field, with the text built by
 * ValidateResultFactory from the fragment's context. Kind 0 targets the full-name field, and any
 * other kind targets the mobile field.
 */
package app.login

import app.ui.binding.FragmentLoginBinding
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

class RegisterFieldErrorObserver(private val binding: FragmentLoginBinding, private val fragment: LoginFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val validate = value as ValidateModel
        when (kind) {
            // requireContext needs the fragment to be attached when a result arrives.
            0 -> binding.fullNameEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), validate))
            else -> binding.mobileEditText.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), validate))
        }
    }
}
