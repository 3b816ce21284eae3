/*
 * Stores kind-0 text in mobileInput for TransferClickHandler to check and send. Other kinds do
 * nothing.
 */
package app.bank.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Kind 0: the typed target mobile number. */
class TransferInputHandler(private val viewModel: ApiClient, private val kind: Int) : Consumer<String> {
    override fun accept(t: String) {
        when (kind) {
            0 -> viewModel.mobileInput.onNext(t)
        }
    }
}
