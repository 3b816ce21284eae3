package app.bank.viewmodel

import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.TransferUserWalletParams
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 keeps the target id from the "STRING" extra; kind 1 checks the mobile number and the
 * amount and sends the transfer (POST transfer-user-wallet, no signature).
 */
class TransferClickHandler(private val viewModel: ApiClient, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // Kind 0 needs a String, and any other type throws ClassCastException.
            0 -> viewModel.targetId.onNext(t as String)
            else -> with(viewModel) {
                val mobile = mobileInput.value.orEmpty()
                val amount = textInput.value.orEmpty()
                // A target id from the referral dialog stands in for a typed number.
                mobileDisplay.onNext(ValidateResultFactory.create(mobile.isNotEmpty() || !targetId.value.isNullOrEmpty(), null, R.string.invalid_mobile_message))
                submitDisplay.onNext(ValidateResultFactory.create(amount.isNotEmpty(), null, R.string.amount_required))
                // Both results are set before this check, so both fields show their errors
                // together.
                if (ValidateResultFactory.isValid(listOf(mobileDisplay, submitDisplay))) {
                    // The typed mobile is sent even when it is empty, as long as a targetId is
                    // set.
                    val params = TransferUserWalletParams(targetMobile = mobile, amount = amount, targetId = targetId.value)
                    viewState.onNext(LoadingState.DISPLAY_LOADING)
                    // ResponseHandler kind 26 takes the response, and CallbackDispatcher kind 22
                    // takes the error.
                    subscribeWithResult(repository.api.transferUserWallet(params), ResponseHandler(this, 26), CallbackDispatcher(this, 22))
                }
            }
        }
    }
}
