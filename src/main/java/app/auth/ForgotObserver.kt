/*
 * Reacts to sign-in screen values by a kind fixed at construction. Kind 0 shows the password
 * validation message, 1 stores the email input, 2 handles forgot password, and any other kind
 * starts a logout.
 */
package app.auth

import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import app.util.DialogHelper
import com.evneren.kinglotto4d.R
import kotlin.Unit

class ForgotObserver(val owner: AuthViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (kind) {
            // Observe password validation result
            0 -> {
                DialogHelper.updateValidation(
                    R.string.invalid_password_message,
                    param as Boolean,
                    viewModel = owner.passwordValidation
                )
            }

            // Update email input
            1 -> {
                owner.emailInput.value = param as String
            }

            // Forgot password pressed
            2 -> {
                val whatsappKey = "whatsapp_forgot"
                val whatsappUrl = owner.sessionManager.getCmsData()
                    ?.contactUs?.find { it?.key == whatsappKey }?.value
                // A non-empty whatsapp_forgot link is opened instead; without one, forgotSuccess
                // fires.
                if (!whatsappUrl.isNullOrEmpty()) {
                    owner.whatsappForgotLink.onNext(whatsappUrl)
                } else {
                    owner.forgotSuccess.onNext(Unit)
                }
            }

            // Logout fired
            else -> {
                // Loading is shown after the logout event is set, and nothing here resets it.
                owner.logoutEvent.value = Unit
                owner.viewState.value = LoadingState.DISPLAY_LOADING
            }
        }
    }
}
