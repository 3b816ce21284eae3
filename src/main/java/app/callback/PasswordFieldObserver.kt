/*
 * Stores each emitted confirmation text as a string, for PasswordChangeObserver kind 1 to compare
 * with the new password.
 */
package app.callback

import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 keeps the typed password confirmation.
 */
class PasswordFieldObserver(val viewModel: ChangePasswordViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.confirmPasswordInput.onNext(value.toString())
        }
    }
}
