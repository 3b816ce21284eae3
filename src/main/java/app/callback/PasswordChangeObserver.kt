/*
 * Holds the change-password form's steps: typed text is stored as it arrives, and submit reads the
 * stored fields, publishes one validation result for each and sends the signed request only when
 * all pass.
 */
package app.callback

import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.ChangePasswordParams
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 keeps the typed new password; kind 1 (update) checks the three fields and sends POST
 * change-password. ResponseHandler kind 0 and CallbackDispatcher kind 0 take the answer.
 */
class PasswordChangeObserver(val viewModel: ChangePasswordViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.newPasswordInput.onNext(value.toString())
            else -> with(viewModel) {
                // Fields never typed read as empty, so they fail validation instead of throwing.
                val current = currentPasswordInput.value.orEmpty()
                val new = newPasswordInput.value.orEmpty()
                val confirm = confirmPasswordInput.value.orEmpty()
                currentPasswordValidation.onNext(ValidateResultFactory.create(current.isNotEmpty(), errorMessageId = R.string.field_required))
                newPasswordValidation.onNext(ValidateResultFactory.create(new.isNotEmpty(), errorMessageId = R.string.invalid_password_message))
                // Example: new "abc" with confirm "abd" marks confirm invalid, though both are
                // filled.
                confirmPasswordValidation.onNext(ValidateResultFactory.create(confirm.isNotEmpty() && confirm == new, errorMessageId = R.string.invalid_password_message))
                // Every result is published before this check, so each field shows its state even
                // when another fails; a filled new password that equals confirm also means confirm
                // is filled.
                if (current.isEmpty() || new.isEmpty() || confirm != new) return
                // The signature covers the current password followed by the new one.
                val params = ChangePasswordParams(current, new, confirm, signatureManager.sign(current + new))
                viewState.onNext(LoadingState.DISPLAY_LOADING)
                subscribeWithResult(repository.api.changePassword(params), ResponseHandler(this, 0), CallbackDispatcher(this, 0))
            }
        }
    }
}
