/*
 * Handles home API results by kind. Kind 0 publishes the lottery result cover and may chain a
 * wallet request; kind 2 publishes the home cover and calls loadHomeCover; kind 1 and kinds above
 * 2 hand an ErrorInfo to handleError. Responses failing handleResponse are dropped before anything
 * is published.
 */
package app.viewmodel

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonHome
import com.evneren.kinglotto4d.server.response.JsonLotteryResult

class HomeResultFunction(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        with(viewModel) {
            when (kind) {
                0 -> {
                    val jsonLotteryResult = it as JsonLotteryResult
                    if (!handleResponse(jsonLotteryResult)) {
                        return@with
                    }
                    jsonLotteryResult.data?.let { cover ->
                        lotteryResultCover.onNext(cover)
                    }
                    // The wallet is fetched only when isLoading is exactly true, as
                    // HomeActionConsumer sets it when an access token exists; null or false skips
                    // it. The balance goes to PartnershipResultFunction kind 1.
                    if (isLoading.value == true) {
                        subscribeWithResult(
                            walletRepo.getWallet(),
                            PartnershipResultFunction(this, 1),
                            HomeResultFunction(this, 1)
                        )
                    }
                }
                1 -> handleError(it as ErrorInfo, true)
                2 -> {
                    val jsonHome = it as JsonHome
                    if (!handleResponse(jsonHome)) {
                        return@with
                    }
                    jsonHome.data?.let { cover -> homeCover.onNext(cover) }
                    loadHomeCover()
                }
                else -> handleError(it as ErrorInfo, true)
            }
        }
    }
}
