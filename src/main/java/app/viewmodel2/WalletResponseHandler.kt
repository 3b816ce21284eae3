/*
 * Serves as either the success or the error callback for a wallet balance request, and the action
 * code decides which. Action 0 treats the value as JsonWalletBalance and updates the session
 * user's balance and balanceText. Any other code treats the value as ErrorInfo and passes it to
 * handleError with true.
 */
package app.viewmodel2

import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

class WalletResponseHandler(
    val viewModel: MainViewModel2,
    val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                val response = value as JsonWalletBalance

                with(viewModel) {
                    // An invalid response skips the updates but still returns Unit.
                    if (!isResponseValid(response)) return@with
                    val user = sessionManager.userCover
                    if (user != null) {
                        user.balance = response.data?.balance?.toDouble()
                    }
                    sessionManager.userCover = user
                    // Shows "0.00" when there is no user or no balance. Otherwise the balance is
                    // formatted with the stored currency.
                    balanceText.value =
                        TextFormatUtil.orDefault(
                            sessionManager.userCover?.balance?.let {
                                TextFormatUtil.format(sessionManager.getCurrency()?.currency, it)
                            },
                            "0.00",
                        )
                }

                return Unit
            }

            else -> {
                val errorInfo: ErrorInfo = value as ErrorInfo

                // The second argument is true here. loadWalletBalance's error path instead calls
                // handleError with the error alone.
                viewModel.handleError(errorInfo, true)

                return Unit
            }
        }
    }
}
