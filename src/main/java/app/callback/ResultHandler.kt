/*
 * Dispatches callbacks for many unrelated screens from one function object. The constructor's type
 * code picks the branch, and target and p1 are cast unchecked to what that branch expects, so a
 * mismatched pair throws ClassCastException. Error callbacks pass an ErrorInfo to the view model's
 * handleError. Response callbacks run checkResponse before pushing events or data into subjects.
 * Click callbacks act directly on an activity or fragment, and any code above 25 is treated as the
 * common dialog's negative click.
 */
package app.callback

import app.callback.ProfileViewModel
import app.callback.ProfileViewModel as AccountViewModel
import android.view.View
import affiliate.AffiliateViewModel
import affiliate.CommPlanViewModel2
import affiliate.ReferralCustomNameViewModel
import affiliate.ReferralViewModel2
import app.auth.CurrencyViewModel
import app.auth.CurrencyViewModel2
import app.auth.MainViewModel
import app.bank.viewmodel.BetReceiptViewModel
import app.bank.viewmodel.DepositMethodViewModel
import app.bank.viewmodel.DepositViewModel
import app.bank.viewmodel.DepositViewModelImpl
import app.bank.viewmodel.HistoryMasterViewModel
import app.bank.viewmodel.HistoryViewModel
import app.bet.BetOneViewModel
import app.lottery.ui.TitleMessageFragment
import app.screens.BaseActivity
import app.screens.BaseBindingFragment2
import app.screens.BaseViewModel
import app.screens.CommonDialogFragment
import app.ui.result.ResultDetailFragment
import app.viewmodel2.MainViewModel2
import app.viewmodel2.PromotionViewModel
import app.viewmodel2.SplashViewModel
import com.evneren.kinglotto4d.common.model.OpenType
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetTwoActivity
import com.evneren.kinglotto4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.kinglotto4d.server.response.JsonHistory
import com.evneren.kinglotto4d.server.response.JsonHistoryMasterData
import com.evneren.kinglotto4d.server.response.RootResponse

/**
 * Handles response, error and click callbacks for several screens; the branch is chosen by type.
 */
class ResultHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as ProfileViewModel
                val response = p1 as RootResponse
                // Both follow-up signals depend on checkResponse accepting the response; a
                // rejected response produces neither the UPDATE_PROFILE broadcast nor
                // loadMoreEvent.
                if (viewModel.checkResponse(response)) {
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.UPDATE_PROFILE))
                    viewModel.loadMoreEvent.onNext(Unit)
                }
            }
            1 -> {
                // AccountViewModel is an import alias of ProfileViewModel, so this is the error
                // counterpart of branch 0 on the same view model type.
                val viewModel = target as AccountViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            2 -> {
                val viewModel = target as CommPlanViewModel2
                val response = p1 as RootResponse
                if (viewModel.checkResponse(response)) {
                    viewModel.subscribeManager.post(ActionEvent(ActionType.REFRESH_REFERRAL))
                }
                // Unlike branch 3, reloadEvent fires whether or not checkResponse accepted the
                // response; only the REFRESH_REFERRAL broadcast is gated.
                viewModel.reloadEvent.onNext(Unit)
            }
            3 -> {
                val viewModel = target as AffiliateViewModel
                val response = p1 as RootResponse
                if (viewModel.checkResponse(response)) {
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.REFRESH_REFERRAL_LIST))
                    viewModel.reloadEvent.onNext(Unit)
                }
            }
            4 -> {
                val viewModel = target as ReferralViewModel2
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            5 -> {
                val viewModel = target as ReferralCustomNameViewModel
                val error = p1 as ErrorInfo
                // Field errors are applied only when handleError returns true and the ErrorInfo
                // carries a per-field error object. name and then userId are both written into the
                // same validateResult target, in that order.
                if (viewModel.handleError(error, true)) {
                    val fe = (p1 as ErrorInfo).error
                    if (fe != null) {
                        BaseViewModel.setFieldError(viewModel.validateResult, fe.name)
                        BaseViewModel.setFieldError(viewModel.validateResult, fe.userId)
                    }
                }
            }
            6 -> {
                val viewModel = target as CurrencyViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            7 -> {
                val viewModel = target as CurrencyViewModel2
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            8 -> {
                val viewModel = target as MainViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            9 -> {
                // Toggles the activity's boolean state on click
                val activity = target as BetTwoActivity
                val view = p1 as View
                // The !! requires isToggled to already hold a value; if it holds none, the click
                // throws NullPointerException instead of toggling.
                activity.isToggled.onNext(!activity.isToggled.value!!)
            }
            10 -> {
                val activity = target as HowToBetTwoActivity
                val view = p1 as View
                activity.finish()
            }
            11 -> {
                val fragment = target as ResultDetailFragment
                val view = p1 as View
                fragment.dismissAllowingStateLoss()
            }
            12 -> {
                val viewModel = target as BetOneViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            13 -> {
                val activity = target as HowToEarnActivity
                val view = p1 as View
                activity.finish()
            }
            14 -> {
                // Requests a BO refresh, then closes the dialog
                val fragment = target as TitleMessageFragment
                val view = p1 as View
                fragment.eventManager.value.post(ActionEvent(ActionType.BO_REFRESH))
                fragment.dismissAllowingStateLoss()
            }
            15 -> {
                val viewModel = target as MainViewModel2
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            16 -> {
                val viewModel = target as SplashViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            17 -> {
                val viewModel = target as PromotionViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            18 -> {
                val viewModel = target as DepositMethodViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            19 -> {
                val viewModel = target as HistoryViewModel
                val response = p1 as JsonHistory
                if (viewModel.checkResponse(response)) {
                    val historyList = response.data?.history
                    // updateListState decides from the fetched items whether this counts as a
                    // newly loaded page. The page advance, the merge and the analytics event below
                    // all run only when it returns true.
                    val loadedNewList = viewModel.updateListState(historyList?.data)
                    val orderType = viewModel.historyType
                    // pageOffset receives the server's lastPage below, so here it serves as the
                    // total page count, while pageNumber is the page counter.
                    val totalPages = viewModel.pageOffset
                    val currentPage = viewModel.pageNumber

                    if (loadedNewList) {
                        historyList?.lastPage?.let { lastPage ->
                            totalPages.onNext(lastPage.toInt())
                        }
                        // The counter advances only if it already holds a value; with no value it
                        // stays empty and counts as 0 in the check below.
                        currentPage.value?.plus(1)?.let { nextPage ->
                            currentPage.onNext(nextPage)
                        }
                        // Elvis binds tighter than <, so this is !(total < current) after the
                        // increment. With lastPage 3 and the page moving from 2 to 3, !(3 < 3) is
                        // true; moving from 3 to 4 gives !(3 < 4), which is false.
                        viewModel.isLoadingMore.onNext(!(totalPages.value ?: 0 < (currentPage.value ?: 0)))
                        // Null entries are dropped and the rest are copied into a new ArrayList
                        // before being merged into the three lists held by the view model.
                        response.data?.history?.data?.let { items ->
                            viewModel.mergePagedList(ArrayList(items.filterNotNull()), viewModel.orderList, viewModel.drawList, viewModel.historyList)
                        }

                        // Only the "order" history type is logged; other history types skip the
                        // analytics event entirely.
                        if (orderType.value == "order") {
                            val appsFlyer = viewModel.appsFlyerManager
                            val items = response.data?.history?.data
                            val page = currentPage.value
                            val type = orderType.value
                            val endDate = viewModel.endDate.value
                            val startDate = viewModel.startDate.value
                            appsFlyer.eventLog(
                                AppsFlyerData(
                                    eventName = "order_history",
                                    eventParameter = hashMapOf<String, String?>().apply {
                                        // Every parameter goes through toString, so a missing
                                        // currency, username, page, type or date is logged as the
                                        // text null rather than omitted. The full item list is
                                        // logged as its string form.
                                        put("kinglotto4d_currency", appsFlyer.sessionManager.getCurrency()?.currency.toString())
                                        put("kinglotto4d_username", appsFlyer.sessionManager.userCover?.username.toString())
                                        put("kinglotto4d_page_number", page.toString())
                                        put("kinglotto4d_order_type", type.toString())
                                        put("kinglotto4d_from_date", endDate.toString())
                                        put("kinglotto4d_to_date", startDate.toString())
                                        put("kinglotto4d_order_history_data", items.toString())
                                    }
                                )
                            )
                        }
                    }
                }
            }
            20 -> {
                val viewModel = target as HistoryMasterViewModel
                val response = p1 as JsonHistoryMasterData
                if (viewModel.checkResponse(response)) {
                    // A null data field leaves masterDataList untouched, but the position switch
                    // below still runs as long as checkResponse passed.
                    response.data?.let { data ->
                        viewModel.masterDataList.onNext(ArrayList(data.filterNotNull()))
                    }
                    val selected = viewModel.selectedItem
                    val position = viewModel.position
                    // Only three OpenType values change position: WITHDRAW_ORDER to 1,
                    // HISTORY_ORDER to 2 and USER_TRANSFER_ORDER to 4. Any other or missing
                    // selection keeps the current position.
                    when (selected.value) {
                        OpenType.WITHDRAW_ORDER -> position.onNext(1)
                        OpenType.HISTORY_ORDER -> position.onNext(2)
                        OpenType.USER_TRANSFER_ORDER -> position.onNext(4)
                        else -> {}
                    }
                }
            }
            21 -> {
                val viewModel = target as BetReceiptViewModel
                val error = p1 as ErrorInfo
                viewModel.handleError(error, true)
            }
            22 -> {
                val viewModel = target as DepositViewModel
                val error = p1 as ErrorInfo
                // amountError is set only when handleError returns true and the ErrorInfo carries
                // a per-field error object; otherwise the error is left to handleError alone.
                if (viewModel.handleError(error, true)) {
                    val fe = (p1 as ErrorInfo).error
                    if (fe != null) {
                        BaseViewModel.setFieldError(viewModel.amountError, fe.amount)
                    }
                }
            }
            23 -> {
                val viewModel = target as DepositViewModelImpl
                val response = p1 as JsonAddPaymentGatewayDeposit
                if (viewModel.checkResponse(response)) {
                    // A response without data or a redirect link emits nothing, so redirectLink
                    // subscribers only receive non-null links.
                    response.data?.paymentGatewayRedirectLink?.let { link ->
                        viewModel.redirectLink.onNext(link)
                    }
                }
            }
            24 -> {
                val activity = target as BaseActivity
                val view = p1 as View
                // Exactly one of the two actions happens per click: the offline panel when
                // isGooglePlayAvailable is true, otherwise one emission on retryRelay.
                if (activity.isGooglePlayAvailable) {
                    activity.showOfflinePanel()
                } else {
                    activity.retryRelay.onNext(Unit)
                }
            }
            25 -> {
                val fragment = target as BaseBindingFragment2<*>
                val view = p1 as View
                // When hasPlayServices is true, the fragment is passed to the static
                // subscribeWithFlags; otherwise only errorSubject emits.
                if (fragment.hasPlayServices) {
                    BaseBindingFragment2.subscribeWithFlags(fragment, 2)
                } else {
                    fragment.errorSubject.onNext(Unit)
                }
            }
            else -> {
                // Notifies the dismiss listener, if any, then closes the dialog
                val fragment = target as CommonDialogFragment
                val view = p1 as View
                val listener = fragment.listener
                // onNegative runs before dismissAllowingStateLoss is requested, so the listener is
                // notified while the fragment has not yet been dismissed.
                listener?.onNegative()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
