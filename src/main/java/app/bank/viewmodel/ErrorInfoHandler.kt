/*
 * Passes an ErrorInfo to the withdraw view model's handleError with true as the second argument;
 * every variant does exactly the same.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.server.response.ErrorInfo

class ErrorInfoHandler(private val viewModel: WithdrawBankViewModel, private val variant: Int) :
    (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        when (variant) {
            0 -> {
                viewModel.handleError(errorInfo, true)

            }

            else -> {
                viewModel.handleError(errorInfo, true)

            }
        }
    }
}
