/*
 * Reports errors for BetTwoViewModel2. Kind 0 passes the ErrorInfo straight to handleError. Any
 * other kind builds a single message from the error's field lists, but only when handleError,
 * called with false, returns true.
 */
package app.bet

import com.evneren.kinglotto4d.server.response.ErrorInfo

class ErrorMessageHandler(val owner: BetTwoViewModel2, val kind: Int) : Function1<Any?, Unit> {
    /** Handles an error; kind 0 reports it, otherwise joins the error's field messages into one message. */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    handleError(toPair, true)
                }
            }

            else -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    if (handleError(toPair, false)) {
                        // Takes only the last entry of each list, and productId and provider each
                        // add a trailing newline. For example, productId ["x"] with provider ["y"]
                        // gives "x\ny\n", and an empty result is still sent.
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
        }
    }
}
