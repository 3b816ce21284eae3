/*
 * Runs one of two reactions each time the observed stream emits, and the action code given at
 * construction picks which one. Action 0 shows loading and requests package info, and any other
 * code emits navigationEvent.
 */
package app.viewmodel2

import app.callback.CallbackDispatcher
import app.callback.ResponseHandler

import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

class LoadingConsumer(
    private val viewModel: ProfileWalletViewModel,
    private val action: Int,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // The cast throws ClassCastException if the stream emits anything but Unit.
        t as Unit

        when (action) {
            0 -> with(viewModel as ProfileWalletViewModel) {
                viewState.value = LoadingState.LOADING

                // ResponseHandler kind 19 publishes the package info; CallbackDispatcher kind 16
                // shows an error.
                subscribeWithResult(
                    mainRepository.api.getPackageInfo(),
                    responseAction = ResponseHandler(this, 19),
                    errorAction = CallbackDispatcher(this, 16),
                )
            }

            else -> (viewModel as ProfileWalletViewModel).navigationEvent.emit(Unit)
        }
    }
}
