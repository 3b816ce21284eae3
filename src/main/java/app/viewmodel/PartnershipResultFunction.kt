/*
 * Handles wallet and partnership results for HomeViewModel by kind: kind 0 forwards an ErrorInfo
 * to handleError, kind 1 stores a wallet balance and broadcasts it, and kinds above 1 publish the
 * partnership list. Each success path first checks the response with handleResponse and stops if
 * it fails.
 */
package app.viewmodel

import android.content.Intent
import app.ui.TextFormatUtil

import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonPartnership
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

class PartnershipResultFunction(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        with(viewModel) {
            when (kind) {
                0 -> handleError(it as ErrorInfo, true)
                1 -> {
                    val jsonWalletBalance = it as JsonWalletBalance
                    if (!handleResponse(jsonWalletBalance)) {
                        return@with
                    }
                    // A null data or balance stores null, and nothing is stored when userCover
                    // itself is null.
                    sessionManager.userCover?.balance =
                        jsonWalletBalance.data?.balance?.toDouble()
                    sessionManager.userCover = sessionManager.userCover

                    // The broadcast carries the balance formatted with the session currency under
                    // the extra key STRING, using 0.0 when no balance is stored.
                    eventSubscribeManager.post(
                        ActionEvent(ActionType.WALLET_BALANCE, Intent().putExtra("STRING", TextFormatUtil.format(sessionManager.getCurrency()?.currency, sessionManager.userCover?.balance ?: 0.0)))
                    )
                }
                else -> {
                    val jsonPart = it as JsonPartnership
                    if (!handleResponse(jsonPart)) {
                        return@with
                    }
                    jsonPart.data?.partnerships?.let { partnerships.onNext(it) }
                }
            }
        }
    }
}
