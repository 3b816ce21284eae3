package app.login

import app.ui.binding.FragmentLoginBinding
import app.utils.ValidateResultFactory
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * kind 0 sets the name error; every other value sets the phone error.
 */
class RegisterFieldErrorObserver(private val binding: FragmentLoginBinding, private val fragment: RegisterFragment, private val kind: Int) : s6.c_2<Any> {
    override fun accept(value: Any?) {
        val validate = value as ValidateModel
        when (kind) {
            0 -> binding.nameInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
            else -> binding.phoneInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
        }
    }
}
