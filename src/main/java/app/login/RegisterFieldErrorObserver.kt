package app.login

import app.ui.binding.FragmentLoginBinding
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind 0 sets the name error; every other value sets the phone error.
 */
class RegisterFieldErrorObserver(private val binding: FragmentLoginBinding, private val fragment: RegisterFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any?) {
        val validate = value as ValidateModel
        when (kind) {
            0 -> binding.nameInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
            else -> binding.phoneInput.setError(ValidateResultFactory.message(fragment.requireContext(), validate))
        }
    }
}
