/*
 * Drives the sign-in screen by a kind fixed at construction. Kind 0 shows the mobile validation
 * message, 1 handles the sign-in press, 2 emits an encoded random UUID with loading shown, and any
 * other kind clears loading.
 */
package app.auth

import app.callback2.ActionDispatcher2
import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import app.util.DialogHelper
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID

class SignInObserver(val owner: AuthViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (kind) {
            // Observe email validation
            0 -> {
                DialogHelper.updateValidation(
                    R.string.invalid_mobile_message,
                    param as Boolean,
                    viewModel = owner.emailValidation
                )
            }

            // Sign in press
            1 -> {
                // Each press subscribes the email and password inputs to their validators before
                // reading emailValidation and passwordValidation, which those subscribers write.
                owner.subscribeWithPaging(owner.emailInput.map(NonEmptyStringMapper.primary), SignInObserver(owner, 0))
                owner.subscribeWithPaging(owner.passwordInput.map(NonEmptyStringMapperMulti.primary), ForgotObserver(owner, 0))
                val isEmailValid = ValidateResultFactory.isValid(
                    listOf(owner.emailValidation, owner.passwordValidation)
                )
                if (isEmailValid) {
                    // Login needs a stored FCM token. Without one, loading shows while the token
                    // is fetched, and its task goes to ActionDispatcher2 kind 6 with no model.
                    if (!owner.sessionManager.getFcmToken().isNullOrEmpty()) {
                        owner.login()
                    } else {
                        owner.viewState.value = LoadingState.DISPLAY_LOADING
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { ActionDispatcher2(6, owner, null).onComplete(it as Task<Any?>) }
                    }
                }
            }

            // Sign a fresh UUID and show loading
            2 -> {
                // A new UUID is made on each call, so no two emissions share one.
                owner.deviceUuid.onNext(owner.signatureManager.encode(UUID.randomUUID().toString()))
                owner.viewState.value = LoadingState.DISPLAY_LOADING
            }

            // Reset loading state
            else -> owner.viewState.value = LoadingState.SUCCESS
        }
    }
}
