/*
 * Handles failed auth requests. For a login (kind 0) that handleError accepts, the server's mobile
 * and password messages are posted to the matching validation fields. Other kinds only run
 * handleError and ignore its result.
 */
package app.auth

import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import kotlin.Unit

class ErrorHandler(val owner: AuthViewModel, val kind: Int) :
    (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        when (kind) {
            // A refused login shows the server's field messages on the two inputs.
            0 -> if (owner.handleError(error, true)) {
                error.error?.let {
                    BaseViewModel.postFirstGeneralError(owner.emailValidation, it.mobile)
                    BaseViewModel.postFirstGeneralError(owner.passwordValidation, it.password)
                }
            }
            else -> owner.handleError(error, true)
        }
    }
}
