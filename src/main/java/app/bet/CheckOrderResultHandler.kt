/*
 * Handles the outcome of a check order or balance request for BetTwoViewModel2. Kind 0 formats the
 * amount of a valid response with the session currency into orderAmountText. Any other kind passes
 * an ErrorInfo to handleError.
 */
package app.bet

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonCheckOrder
import app.ui.formatDecimal

/**
 * Handles the response and error flows for the check order amount.
 */
class CheckOrderResultHandler(val owner: BetTwoViewModel2, val kind: Int) : Function1<Any?, Unit> {
    /** Processes the result returned from the ViewModel flow. */
    override fun invoke(p0: Any?) {
        // Used with kind 0 for check order results and with kind 1 for loadBalance errors. The
        // payload must match the kind, or the cast throws.
        when (kind) {
            0 -> {
                val toPair = p0 as JsonCheckOrder
                with(owner) {
                    if (isResponseValid(toPair)) {
                        orderAmountText.onNext(
                            toPair.data?.doubleAmount?.formatDecimal(sessionManager.getCurrency()?.currency).toString()
                        )
                    }
                }
            }

            else -> {
                val toPair = p0 as ErrorInfo
                with(owner) {
                    handleError(toPair, true)
                }
            }
        }
    }
}
