/*
 * Handles the results of bet requests: index 0 treats the value as a re-bet response and emits its
 * cover, and any other index passes the value on as an error.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonReBet

internal class ReBetResultFunction(
    private val viewModel: BetReceiptViewModel,
    private val caseIndex: Int,
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                val data = value as JsonReBet
                // The cover is emitted only when checkResponse accepts the response and it carries
                // data.
                if (viewModel.checkResponse(data)) {
                    if (data.data != null) {
                        viewModel.reBetCoverEvent.onNext(data.data ?: return)
                    }
                }
            }
            else -> {
                val error = value as ErrorInfo
                viewModel.handleError(error, true)
            }
        }
    }
}
