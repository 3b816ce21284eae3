/*
 * Error callback for registration requests. It casts its input to ErrorInfo and, only when
 * handleError returns true, spreads the server's per-field errors onto the matching validation
 * states. Action 0, used by sendOtp, fills mobileValidation only; any other action fills all six
 * field validations.
 */
package app.auth

import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.ErrorInfo

class RegisterErrorHandler(val viewModel: RegisterViewModel, val actionType: Int) : Function1<Any, Any> {

    /**
     * invoke returns Unit, which satisfies the Any result type of Function1.
     */
    override fun invoke(it: Any) {
        val info = it as ErrorInfo
        when (actionType) {
            0 -> {
                if (viewModel.handleError(info, true)) {
                    // Nothing is posted when the ErrorInfo carries no error body.
                    info.error?.let { error ->
                        BaseViewModel.postFirstGeneralError(viewModel.mobileValidation, error.mobile)
                    }
                }
            }
            else -> {
                if (viewModel.handleError(info, true)) {
                    info.error?.let { error ->
                        BaseViewModel.postFirstGeneralError(viewModel.nameValidation, error.name)
                        BaseViewModel.postFirstGeneralError(viewModel.mobileValidation, error.mobile)
                        BaseViewModel.postFirstGeneralError(viewModel.passwordValidation, error.password)
                        BaseViewModel.postFirstGeneralError(viewModel.confirmPasswordValidation, error.confirmPassword)
                        BaseViewModel.postFirstGeneralError(viewModel.refCodeValidation, error.refCode)
                        BaseViewModel.postFirstGeneralError(viewModel.otpValidation, error.otp)
                    }
                }
            }
        }
    }
}
