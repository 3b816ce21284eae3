/*
 * Stores each emitted current-password text as a string; PasswordChangeObserver kind 1 reads it
 * and signs it with the new one.
 */
package app.callback

import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 keeps the typed current password.
 */
class PasswordStateObserver(val viewModel: ChangePasswordViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.currentPasswordInput.onNext(value.toString())
        }
    }
}
