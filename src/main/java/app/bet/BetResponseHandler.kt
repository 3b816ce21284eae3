/*
 * Processes an API response for the bet screens, letting the owner's handleResponse judge it first
 * and updating the owner's streams only on success. For BetOneViewModel it stores master data and
 * sets the draw date, pending count, number set length and balance. It also starts loading
 * providers and number types and restarts the countdown timer. The two balance cases write the new
 * balance into the session's userCover, publish it as currency text and post a WALLET_BALANCE
 * event carrying that text.
 */
package app.bet

import android.content.Intent
import com.evneren.kinglotto4d.manager.ActionType
import app.screens.BaseViewModel
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.JsonBetOneMasterData
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

/** Handles JSON responses for bet view model chain */
class BetResponseHandler(val target: BaseViewModel, val isDateMode: Boolean, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * caseIndex picks the owner and payload type: 0 expects a BetOneViewModel with
     * JsonBetOneMasterData, 1 a WalletViewModel and otherwise a BetTwoViewModel, both with
     * JsonWalletBalance; a mismatch throws ClassCastException.
     */
    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = target as BetOneViewModel
                val data = result as JsonBetOneMasterData
                val isSuccess = viewModel.handleResponse(data)
                val masterData = viewModel.masterData
                if (isSuccess) {
                    val responseCover = data.data
                    // A null data payload keeps the previous masterData, and the steps below then
                    // work from that earlier cover.
                    if (responseCover != null) {
                        masterData.onNext(responseCover)
                    }
                    val pendingCount = viewModel.pendingCount
                    val drawDate = viewModel.drawDate
                    val cover = masterData.value
                    if (cover != null) {
                        // Date mode refreshes only the draw date, pending count and providers,
                        // while the other mode also updates number set length, balance and number
                        // types. Both act only on a non-empty dateList, and only its first element
                        // is posted.
                        if (isDateMode) {
                            val dateList = cover.dateList
                            if (dateList != null && dateList.isNotEmpty()) {
                                val firstDate = dateList.first() as String?
                                if (firstDate != null) {
                                    drawDate.onNext(firstDate)
                                }
                                // pendingCount is reset to 0 even when the first date is null, as
                                // long as the list has elements.
                                pendingCount.onNext(0)
                                viewModel.loadProviders()
                            }
                        } else {
                            val numberTypeDataList = cover.numberTypeDataList
                            if (numberTypeDataList != null && numberTypeDataList.isNotEmpty()) {
                                // Only the first entry of numberTypeDataList sets numberSetLength,
                                // converted with toInt.
                                val num = numberTypeDataList.first() as Num?
                                if (num != null) {
                                    viewModel.numberSetLength.onNext(num.toInt())
                                }
                            }
                            // Balance comes from the response's own data, not from the masterData
                            // cover, so a response without data leaves balance unchanged.
                            val coverData = data.data
                            if (coverData != null) {
                                val balanceNum = coverData.balance
                                if (balanceNum != null) {
                                    viewModel.balance.onNext(balanceNum.toDouble())
                                }
                            }
                            val dateList = cover.dateList
                            if (dateList != null && dateList.isNotEmpty()) {
                                val firstDate = dateList.first() as String?
                                if (firstDate != null) {
                                    drawDate.onNext(firstDate)
                                }
                                pendingCount.onNext(0)
                                viewModel.loadProviders()
                                viewModel.loadNumberTypes()
                            }
                        }
                        // The countdown uses the response data, not masterData. If data or either
                        // timestamp is null, num stays null.
                        val coverData = data.data
                        var num: Num? = null
                        if (coverData != null) {
                            val currentTimestamp = coverData.currentTimestamp
                            if (currentTimestamp != null) {
                                val apiUpdateTimestamp = coverData.apiUpdateTimestamp
                                if (apiUpdateTimestamp != null) {
                                    // For example, an apiUpdateTimestamp of 1000100 minus a
                                    // currentTimestamp of 1000000 gives 100.
                                    num = apiUpdateTimestamp - currentTimestamp
                                }
                            }
                        }
                        // Seconds left until the next update; the timer takes milliseconds
                        val remainingSeconds = num?.toLong()
                        val countDownTimer = viewModel.countDownTimer
                        // The previous timer is cancelled first so that two never run together. A
                        // positive value such as 100 starts a 100000 ms BetCountdownTimer, while
                        // zero, a negative value or null leaves the cancelled timer in
                        // countDownTimer.
                        countDownTimer.value?.cancel()
                        if (remainingSeconds != null && remainingSeconds > 0L) {
                            countDownTimer.onNext(BetCountdownTimer(viewModel, remainingSeconds * 1000))
                            countDownTimer.value?.start()
                        }
                    }
                }
            }
            1 -> {
                val viewModel = target as BetTwoViewModel2
                val balance = result as JsonWalletBalance
                val isSuccess = viewModel.handleResponse(balance)
                val sessionManager = viewModel.sessionManager
                if (isSuccess) {
                    // In date mode, orderAmountText is reset to a zero amount formatted in the
                    // session currency.
                    if (isDateMode) {
                        viewModel.orderAmountText.onNext(TextFormatUtil.format(sessionManager.getCurrency()?.currency, 0.0))
                    }
                    // apply runs on the current userCover and assigns the same object back. With
                    // no userCover nothing changes, and the text becomes the string "null" because
                    // toString is called on a null result.
                    sessionManager.userCover = sessionManager.userCover.apply { this?.balance = balance.data?.balance?.toDouble() }
                    viewModel.balanceText.onNext(sessionManager.userCover?.balance?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }.toString())
                    // The STRING extra equals the new balanceText, which is the value
                    // BetActionObserver case 1 compares against before reloading.
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.WALLET_BALANCE, Intent().apply {
                        putExtra("STRING", sessionManager.userCover?.balance?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }.toString())
                    }))
                }
            }
            else -> {
                val viewModel = target as BetTwoViewModel
                val balance = result as JsonWalletBalance
                val isSuccess = viewModel.handleResponse(balance)
                val sessionManager = viewModel.sessionManager
                if (isSuccess) {
                    // Follows the same flow as case 1, but the zero amount goes to
                    // numberInputError and the balance text goes to numberInput.
                    if (isDateMode) {
                        viewModel.numberInputError.onNext(TextFormatUtil.format(sessionManager.getCurrency()?.currency, 0.0))
                    }
                    sessionManager.userCover = sessionManager.userCover.apply { this?.balance = balance.data?.balance?.toDouble() }
                    viewModel.numberInput.onNext(sessionManager.userCover?.balance?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }.toString())
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.WALLET_BALANCE, Intent().apply {
                        putExtra("STRING", sessionManager.userCover?.balance?.let { TextFormatUtil.format(sessionManager.getCurrency()?.currency, it) }.toString())
                    }))
                }
            }
        }
        return Unit
    }
}
