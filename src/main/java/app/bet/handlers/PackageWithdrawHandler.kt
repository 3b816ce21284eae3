/*
 * Handles package selection, withdrawal results and two plain UI forwards, chosen by the caseKind
 * number fixed at construction. Cases 0 and 1 pass the form's text or a blog category key to their
 * targets and ignore p1. The two response branches first ask the target's handleResponse whether
 * the response is handled. When it is, they update the cached user in sessionManager, log an
 * analytics event built from the request payload, post an ActionEvent, and only then emit a
 * refresh signal.
 */
package app.bet.handlers

import android.content.Intent
import app.bank.viewmodel.WithdrawBankViewModel
import app.viewmodel2.BlogCategoryViewModel
import com.evneren.kinglotto4d.manager.ActionType
import app.callback.ResponseHandler
import app.ui.binding.KeyboardFormBinding
import app.ui.TextFormatUtil
import app.viewmodel2.SplashViewModel
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.server.body.SubmitWithdrawalParams
import com.evneren.kinglotto4d.server.body.UpdatePackageParam
import com.evneren.kinglotto4d.server.response.Category
import com.evneren.kinglotto4d.server.response.JsonPostPackage
import com.evneren.kinglotto4d.server.response.JsonSubmitWithdrawal

/**
 * Every branch casts target, and most cast payload and p1, to the type that branch expects, so a
 * mismatch throws ClassCastException; invoke always returns Unit.
 */
class PackageWithdrawHandler(val caseKind : Int, val target : Any?, val payload : Any?) : Function1<Any?, Any> {
    override fun invoke(p1 : Any?) : Any {
        when (caseKind) {
            0 -> {
                (target as BetThreeActivity).inputTextEvent.onNext((payload as KeyboardFormBinding).inputText.text.toString())
            }
            1 -> {
                // A null category is allowed, and the Intent then carries a null "STRING" extra.
                val category = payload as Category?
                (target as BlogCategoryViewModel).eventSubscribeManager.post(
                    ActionEvent(ActionType.BLOG_CATEGORY_ID, Intent().apply { putExtra("STRING", category?.key) })
                )
            }
            2 -> {
                p1 as JsonPostPackage
                (target as SplashViewModel).run {
                    // The second argument is true only when data.status is exactly true; a null
                    // data or status gives false.
                    val handled = handleResponse(p1, p1.data?.status == true, true)
                    if (handled) {
                        sessionManager.run {
                            // Assigning userCover back to itself after apply clears the flag on
                            // the cached user; when userCover is null it stays null.
                            userCover = userCover?.apply {
                                selectPackageFlag = false
                            }
                        }
                        // Inside apply, sessionManager is the AppsFlyer manager's own session manager
                        appsFlyerManager.apply {
                            val map = hashMapOf(
                                "kinglotto4d_currency" to (sessionManager.getCurrency()?.currency).toString(),
                                "kinglotto4d_username" to (sessionManager.userCover?.username).toString(),
                                "kinglotto4d_rank_id" to (payload as UpdatePackageParam).rankId.toString()
                            )
                            eventLog(AppsFlyerData("choose_package", map))
                        }
                        // UPDATE_HOME is posted before reloadEvent fires, so listeners on the
                        // event bus see it before the view model's own reload subscribers.
                        eventSubscribeManager.post(ActionEvent(ActionType.UPDATE_HOME))
                        reloadEvent.onNext(Unit)
                    }
                }
            }
            else -> {
                p1 as JsonSubmitWithdrawal
                (target as WithdrawBankViewModel).run {
                    // The withdrawal branch changes nothing unless handleResponse returns true.
                    val handled = handleResponse(p1)
                    if (handled) {
                        p1.message
                        sessionManager.run {
                            // The response balance replaces the cached one, and a missing data or
                            // balance sets it to null when a user is cached.
                            userCover =
                                sessionManager.userCover?.apply {
                                    balance = p1.data?.balance?.toDouble()
                                }
                        }
                        // accountNumber is given the formatted balance; a null balance gives the
                        // text "null".
                        accountNumber.onNext(sessionManager.userCover?.balance?.let {
                            TextFormatUtil.format(sessionManager.getCurrency()?.currency, it)
                        }.toString())

                        appsFlyerManager.apply {
                            val map = hashMapOf(
                                "kinglotto4d_currency" to (sessionManager.getCurrency()?.currency).toString(),
                                "kinglotto4d_username" to (sessionManager.userCover?.username).toString(),
                                "kinglotto4d_bank_id" to (payload as SubmitWithdrawalParams).userBankId.toString(),
                                "kinglotto4d_amount" to (payload as SubmitWithdrawalParams).amount.toString()
                            )
                            eventLog(AppsFlyerData("withdraw", map))
                        }
                        // UPDATE_PROFILE is posted after the analytics log, and refreshEvent fires
                        // last.
                        eventSubscribeManager.post(ActionEvent(ActionType.UPDATE_PROFILE))
                        refreshEvent.onNext(Unit)
                    }
                }
            }
        }
        return Unit
    }
}
