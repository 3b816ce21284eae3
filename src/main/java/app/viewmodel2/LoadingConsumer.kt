package app.viewmodel2

import app.screens.LoadingState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Payloads must be Unit. Code 0 loads package info with a loading state, and any other code emits
 * a navigation event.
 */
class LoadingConsumer(
    private val viewModel: ProfileWalletViewModel,
    private val action: Int,
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        t as Unit

        when (action) {
            0 -> with(viewModel as ProfileWalletViewModel) {
                viewState.value = LoadingState.LOADING

                // Successful responses are ignored; only errors are handled, and the call always
                // passes true as the second argument.
                subscribeWithResult(
                    mainRepository.api.getPackageInfo(),
                    responseAction = {},
                    errorAction = {
                        handleError(it, true)
                    },
                )
            }

            else -> (viewModel as ProfileWalletViewModel).navigationEvent.emit(Unit)
        }
    }
}
