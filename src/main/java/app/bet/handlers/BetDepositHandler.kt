/*
 * Turns finished UI inputs and server responses into view-model and activity updates, choosing the
 * behaviour by the caseKind number fixed at construction. The target receiver and the payload are
 * captured once, and each invoke call supplies p1, which is either a response object or a plain
 * value. On the response branches the target's handleResponse decides whether the call counts as
 * handled. Only then does the branch log an analytics event built from the session and the request
 * payload, and then post an app-wide ActionEvent and push new data into the target's subjects.
 */
package app.bet.handlers

import android.content.Context
import android.content.Intent
import app.bank.viewmodel.DepositViewModel3
import app.bet.BetTwoViewModel
import app.bet.BetViewModel
import app.viewmodel2.PromotionViewModel
import app.lottery.ui.AnnouncementListFragment
import com.evneren.kinglotto4d.manager.ActionType
import app.callback.ResponseHandler
import app.ui.binding.KeyboardFormBinding
import app.ui.binding.TabbedPagerBinding
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.body.PlaceBetParam
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import com.evneren.kinglotto4d.server.response.JsonBet
import com.evneren.kinglotto4d.server.response.JsonBetTwo
import com.evneren.kinglotto4d.server.response.PromotionCover
import com.evneren.kinglotto4d.server.response.RootResponse

/**
 * Each caseKind expects a particular type for target, payload and p1, and a mismatched cast throws
 * ClassCastException. invoke returns Unit for cases 0 to 5 and returns the animation callback's
 * result for any other caseKind.
 */
class BetDepositHandler(val caseKind : Int, val target : Any?, val payload : Any?) : Function1<Any?, Any> {
    override fun invoke(p1 : Any?) : Any {
        when (caseKind) {
            // The p1 argument is ignored here; the form's current input text is read at call time
            // and emitted as a String.
            0 -> {
                (target as BetThreeActivity).alternateInputTextEvent.onNext((payload as KeyboardFormBinding).inputText.text.toString())
            }
            1 -> {
                // The cast fails at once if p1 is not a JsonBet, before handleResponse is reached.
                p1 as JsonBet
                (target as BetViewModel).run {
                    // Everything below runs only when handleResponse returns true; a false result
                    // means no analytics, no event and no emission.
                    val handled = handleResponse(p1)
                    if (handled) {
                        // Inside apply, sessionManager is the AppsFlyer manager's own session manager
                        appsFlyerManager.apply {
                            // Kotlin's nullable toString turns a missing currency or username into
                            // the literal text "null", so every key is always present in the map.
                            val map = hashMapOf(
                                "kinglotto4d_currency" to (sessionManager.getCurrency()?.currency).toString(),
                                "kinglotto4d_username" to (sessionManager.userCover?.username).toString(),
                                "kinglotto4d_bet_data" to (payload as PlaceBetParam).betData.toString(),
                                "kinglotto4d_bet_date_d" to (payload as PlaceBetParam).betDate.toString(),
                                "kinglotto4d_bet_date_format" to (payload as PlaceBetParam).betDateFormat.toString(),
                                "kinglotto4d_bet_total_amount" to (payload as PlaceBetParam).betTotalAmount.toString(),
                                "kinglotto4d_pool_side" to (payload as PlaceBetParam).poolSide.toString(),
                                "kinglotto4d_provider_id" to (payload as PlaceBetParam).providerId.toString()
                            )
                            eventLog(AppsFlyerData("bet1", map))
                        }
                        // The analytics event is logged even when p1.data is null, but the
                        // BET_ONE_PLACE_BET event and the placeBetSuccess emission happen only
                        // when it is not null.
                        p1.data?.let {
                            eventSubscribeManager.post(ActionEvent(ActionType.BET_ONE_PLACE_BET))
                            placeBetSuccess.onNext(it)
                        }
                    }
                }
            }
            2 -> {
                p1 as JsonBetTwo
                (target as BetTwoViewModel).run {
                    val handled = handleResponse(p1)
                    if (handled) {
                        // The safe-call assignment writes nothing when userCover is null;
                        // otherwise a missing data or balance sets the cached balance to null.
                        sessionManager.userCover?.balance = p1.data?.balance?.toDouble()
                        // A null balance makes let return null, so numberInput receives the text
                        // "null"; otherwise, for example, a balance of 150.0 is emitted in
                        // whatever form TextFormatUtil gives for the session currency.
                        numberInput.onNext(sessionManager.userCover?.balance?.let {
                            TextFormatUtil.format(sessionManager.getCurrency()?.currency, it)
                        }.toString())

                        appsFlyerManager.apply {
                            val map = hashMapOf(
                                "kinglotto4d_currency" to (sessionManager.getCurrency()?.currency).toString(),
                                "kinglotto4d_username" to (sessionManager.userCover?.username).toString(),
                                "kinglotto4d_custom_round_data" to (payload as PlaceBetTwoParam).customRoundData.toString(),
                                "kinglotto4d_bet_type" to (payload as PlaceBetTwoParam).betType.toString(),
                                "kinglotto4d_is_abs_three_pm" to (payload as PlaceBetTwoParam).isABSThreePM.toString()
                            )
                            eventLog(AppsFlyerData("bet2", map))
                        }
                        // Unlike case 1, this event is posted whether or not p1.data is present,
                        // while betData is emitted only when both p1.data and its inner data are
                        // non-null.
                        eventSubscribeManager.post(ActionEvent(ActionType.BET_TWO_PLACE_BET))
                        p1.data?.let {
                            it.data?.let { bets -> betData.onNext(bets) }
                        }
                    }
                }
            }
            3 -> {
                (target as AnnouncementListFragment).checkedEvent.onNext((payload as TabbedPagerBinding).doNotShowAnnouncementCheckBox.isChecked)
            }
            4 -> {
                // A null payload is allowed here; the Intent then carries a null "STRING" extra
                // instead of the promotion content.
                val cover = payload as PromotionCover?
                (target as PromotionViewModel).eventManagerLazy.value.post(
                    ActionEvent(ActionType.PROMOTION_CONTENT, Intent().apply { putExtra("STRING", cover?.content) })
                )
            }
            5 -> {
                p1 as RootResponse
                (target as DepositViewModel3).run {
                    // Case 5 follows the same handled-then-log-then-post order as case 1, with the
                    // deposit amount taken from the AddDepositParams payload.
                    val handled = handleResponse(p1)
                    if (handled) {
                        appsFlyerManager.apply {
                            val map = hashMapOf(
                                "kinglotto4d_currency" to (sessionManager.getCurrency()?.currency).toString(),
                                "kinglotto4d_username" to (sessionManager.userCover?.username).toString(),
                                "kinglotto4d_amount" to (payload as AddDepositParams).amount.toString()
                            )
                            eventLog(AppsFlyerData("deposit_success", map))
                        }
                        eventSubscribeManager.post(ActionEvent(ActionType.DEPOSIT_FINISH))
                    }
                }
            }
            else -> {
                // Any caseKind outside 0 to 5 lands here, where p1 must be a Float and payload a
                // Context.
                return LottieAnimatorSwipeRefreshLayout.onAnimationUpdate(
                    target as LottieAnimatorSwipeRefreshLayout, payload as Context, p1 as Float
                )
            }
        }
        return Unit
    }
}
