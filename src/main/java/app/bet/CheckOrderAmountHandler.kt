/*
 * Handles results for BetTwoViewModel, with the kind chosen at construction. Kind 0 reports an
 * error, kind 1 turns an error into one message, and any other kind shows the checked order
 * amount.
 */
package app.bet

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonCheckOrder
import app.ui.formatDecimal

/**
 * Handles the response and error flows for the check order amount.
 */
class CheckOrderAmountHandler(
    val owner: BetTwoViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    /** Processes the result returned from the ViewModel flow. */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    handleError(toPair, true)
                }
            }

            1 -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    // The message is built only when handleError, called with false, returns true.
                    if (handleError(toPair, false)) {
                        // Joins the last entry of productId, provider and general, and the first
                        // two each end in a newline. For example, productId ["a","b"] with general
                        // ["c"] gives "b\nc", and all three empty gives an empty message.
                        var aggregatedErrorMessage = ""
                        if (!toPair.error?.productId.isNullOrEmpty()) {
                            aggregatedErrorMessage += toPair.error?.productId?.last() + "\n"
                        }
                        if (!toPair.error?.provider.isNullOrEmpty()) {
                            aggregatedErrorMessage += toPair.error?.provider?.last() + "\n"
                        }
                        if (!toPair.error?.general.isNullOrEmpty()) {
                            aggregatedErrorMessage += toPair.error?.general?.last()
                        }
                        message.onNext(aggregatedErrorMessage)
                    }
                }
            }

            else -> {
                val toPair = p0 as JsonCheckOrder
                with(owner) {
                    if (isResponseValid(toPair)) {
                        // The formatted amount goes into numberInputError; missing data yields the
                        // text "null".
                        numberInputError.onNext(
                            toPair.data?.doubleAmount?.formatDecimal(sessionManager.getCurrency()?.currency).toString()
                        )
                    }
                }
            }
        }
    }
}
