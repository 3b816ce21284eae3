package app.common

import app.auth.RegisterViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps register input to its validity; kind 2 checks the OTP code, which must be filled only
 * when the selected currency's country asks for an OTP.
 */
class InputCheckMapper(val viewModel: RegisterViewModel, val kind: Int) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return when (kind) {
            else -> viewModel.hasCurrencyMatch.value != true || t.isNotEmpty()
        }
    }
}
