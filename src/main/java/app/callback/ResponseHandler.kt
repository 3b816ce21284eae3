/*
 * Routes one callback object to many screens: the constructor fixes a target object and an integer
 * kind, and each invoke call casts the target and the incoming value to the types that kind
 * expects, then runs only that kind's branch. Most kinds take a server response or an ErrorInfo
 * and let the target's checkResponse, handleError or handleResponse decide whether to go on, then
 * push results into the target's subjects or post an ActionEvent. Kinds 9, 10 and 13 react to a
 * View click, kind 14 appends a String to a list, and kind 28 renders a value as text. The handler
 * keeps no state of its own beyond target and kind, and a value whose runtime type does not match
 * the kind throws ClassCastException at the first cast.
 */
package app.callback

import affiliate.AddAffiliateMemberViewModel
import affiliate.AffiliateViewModel
import affiliate.BonusCommissionViewModel
import affiliate.CommPlanViewModel
import affiliate.ReferralCoverViewModel
import affiliate.ReferralListViewModel
import app.auth.MainViewModel
import app.bank.viewmodel.AddBankViewModel
import app.bank.viewmodel.ApiClient
import app.bank.viewmodel.BetReceiptViewModel
import app.bank.viewmodel.DepositViewModel3
import app.bank.viewmodel.DepositViewModelImpl
import app.bank.viewmodel.HistoryMasterViewModel
import app.bank.viewmodel.HistoryViewModel
import app.bank.viewmodel.WalletViewModel
import app.bet.BetTwoViewModel
import app.bet.BetViewModel
import app.lottery.ui.EventProductFragment
import app.screens.BaseViewModel
import app.viewmodel2.ArticleViewModel
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ContactUsViewModel
import app.viewmodel2.MainViewModel2
import app.viewmodel2.SplashViewModel
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.kinglotto4d.server.response.ContactUs
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonAddBank
import com.evneren.kinglotto4d.server.response.JsonAllBlog
import com.evneren.kinglotto4d.server.response.JsonBonusCommission
import com.evneren.kinglotto4d.server.response.JsonCancelBet
import com.evneren.kinglotto4d.server.response.JsonCmsData
import com.evneren.kinglotto4d.server.response.JsonGetAffiliateGroup
import com.evneren.kinglotto4d.server.response.JsonGetCommPlan
import com.evneren.kinglotto4d.server.response.JsonGetPackageInfo
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import com.evneren.kinglotto4d.server.response.JsonReferral
import com.evneren.kinglotto4d.server.response.RootResponse
import app.navigation.NavigationTarget
import com.evneren.kinglotto4d.manager.ActionType
import app.util.JsonHelper
import android.content.Intent
import android.view.View

/**
 * Shared callback for response, error and click handling; [kind] selects the handler
 * and [target] is the object it works on.
 */
class ResponseHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for every numbered kind except 28, whose branch yields a String; the unnumbered
     * fallback returns whatever its call returns, so callers should use the result only for those
     * kinds.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 takes a plain RootResponse and fires retryEvent once, only when checkResponse
            // returns true.
            0 -> {
                val viewModel = target as ChangePasswordViewModel
                val it = value as RootResponse
                // Kinds 0, 2, 20 and 26 pass NORMAL_TYPE, while the list and data loading kinds
                // further down pass LOAD_MORE_TYPE; in every case the follow-up runs only when
                // checkResponse returns true.
                if (viewModel.checkResponse(
                        it,
                        type = BaseViewModel.ResponseType.NORMAL_TYPE
                    )
                ) {
                    viewModel.retryEvent.onNext(Unit)
                }
                Unit
            }
            // Kind 1 handles a profile error; when handleError returns true and the error body is
            // present, its dob messages are routed into dobError.
            1 -> {
                val viewModel = target as ProfileViewModel
                val it = value as ErrorInfo
                if (viewModel.handleError(
                        it,
                        true
                    )
                ) {
                    it.error?.let { error -> viewModel.showValidationError(viewModel.dobError, error.dob) }
                }
                Unit
            }
            // Kind 2 runs after an affiliate member is added.
            2 -> {
                val viewModel = target as AddAffiliateMemberViewModel
                val it = value as RootResponse
                if (viewModel.checkResponse(
                        it,
                        type = BaseViewModel.ResponseType.NORMAL_TYPE
                    )
                ) {
                    // The referral list refresh goes out on the shared event manager before
                    // loadMoreEvent fires on this view model, so other subscribers are notified
                    // first.
                    viewModel.eventSubscribeManager.post(
                        ActionEvent(
                            ActionType.REFRESH_REFERRAL_LIST
                        )
                    )
                    viewModel.loadMoreEvent.onNext(Unit)
                }
                Unit
            }
            // Kind 3 handles one page of bonus commission records and advances the paging counters
            // only when updateListState accepts the page.
            3 -> {
                val viewModel = target as BonusCommissionViewModel
                val it = value as JsonBonusCommission
                if (viewModel.checkResponse(
                        it,
                        type = BaseViewModel.ResponseType.LOAD_MORE_TYPE
                    )
                ) {
                    val shouldLoadMore = viewModel.updateListState(
                        it.data?.commissionRecords?.bonusCommissionList
                    )
                    // Both subjects are read again through .value after their onNext calls below,
                    // so the comparison uses the newly stored last page and the incremented page
                    // number.
                    val pageOffset = viewModel.pageOffset
                    val pageNumber = viewModel.pageNumber
                    if (shouldLoadMore) {
                        it.data?.commissionRecords?.lastPage?.let { pageOffset.onNext(it.toInt()) }
                        // The page number is incremented only if the subject already holds a
                        // value; an empty subject stays empty and counts as 0 in the comparison.
                        pageNumber.value?.let { pageNumber.onNext(it + 1) }
                        // Loading more stays on while the last page is still at or beyond the next
                        // page number: lastPage 5 with pageNumber 2 becomes 5 >= 3, true;
                        // pageNumber 5 becomes 6 and 5 >= 6 gives false, ending further loads.
                        viewModel.isLoadingMore.onNext((pageOffset.value ?: 0) >= (pageNumber.value
                            ?: 0))
                        // New entries are merged into the three list holders only on this
                        // load-more path; when shouldLoadMore is false nothing from this page is
                        // merged.
                        it.data?.commissionRecords?.bonusCommissionList?.let { newEntries ->
                            viewModel.mergePagedList(
                                newEntries,
                                viewModel.filteredCommissions,
                                viewModel.selectedCommissions,
                                viewModel.commissionList
                            )
                        }
                    }
                }
                Unit
            }
            // Kind 4 only hands the error to handleError; its boolean result is ignored.
            4 -> {
                val viewModel = target as AffiliateViewModel
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 5 replaces the referral cover.
            5 -> {
                val viewModel = target as ReferralCoverViewModel
                val it = value as JsonReferral
                if (viewModel.checkResponse(
                        it,
                        BaseViewModel.ResponseType.LOAD_MORE_TYPE
                    )
                ) {
                    // Only a non-null payload reaches coverState; a successful response with null
                    // data leaves the previous cover in place.
                    it.data?.let { viewModel.coverState.onNext(it) }
                }
                Unit
            }
            // Kind 6 stores the commission plan and then either emits the whole cover or selects
            // its default group.
            6 -> {
                val viewModel = target as CommPlanViewModel
                val it = value as JsonGetCommPlan
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    it.data?.let { viewModel.commPlanCover.onNext(it) }
                    // This reads the subject's current value rather than it.data, so when the
                    // response carries no data the previously stored cover is examined.
                    if (viewModel.commPlanCover.value?.affiliateGroupDatas.isNullOrEmpty()) {
                        viewModel.commPlanCover.value?.let {
                            // With no group data the cover goes out through commPlanCoverEvent for
                            // the screen to react to.
                            viewModel.commPlanCoverEvent.onNext(it)
                        }
                    } else {
                        viewModel.commPlanCover.value?.affiliateGroupDatas?.let {
                            // Only the first group flagged default is selected; null entries are
                            // skipped, and if none is flagged selectedGroup keeps its earlier
                            // value.
                            for (data in it) {
                                if (data?.default == true) {
                                    viewModel.selectedGroup.onNext(data)
                                    break
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Kind 7 turns the fetched affiliate groups into a model for the selected user.
            7 -> {
                val viewModel = target as ReferralListViewModel
                val it = value as JsonGetAffiliateGroup
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    // A null or empty group list shows the no-packages message instead of emitting
                    // a model; the user's group name, username and id may each be null and are
                    // passed through as null.
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.groupModelEvent.onNext(
                            AffiliateGroupModel(
                                arrayList = it.data!!,
                                groupName = viewModel.selectedUser.value?.affiliateGroupName,
                                username = viewModel.selectedUser.value?.username,
                                encodedUserId = viewModel.selectedUser.value?.userId
                            )
                        )
                    } else {
                        viewModel.errorMessageId.onNext(R.string.common_no_packages_are_available_at_the_moment)
                    }
                }
                Unit
            }
            // Kind 8 pushes the whole version response, not just its data, into appVersion.
            8 -> {
                val viewModel = target as MainViewModel
                val it = value as JsonGetVersion
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    viewModel.appVersion.onNext(it)
                }
                Unit
            }
            // Kind 9 is a click handler; the clicked View is unused.
            9 -> {
                val activity = target as BetThreeActivity
                val it = value as View
                // Each click flips keyboardVisibility to the opposite of its current value, which
                // must already be set because it is read with !!.
                activity.keyboardVisibility.onNext(!activity.keyboardVisibility.value!!)
                Unit
            }
            // Kind 10 closes the how-to screen on click.
            10 -> {
                val activity = target as HowToBetThreeActivity
                val it = value as View
                activity.finish()
                Unit
            }
            // Kind 11 passes false to handleError, unlike most error kinds here, and builds a
            // message only when handleError returns true.
            11 -> {
                val viewModel = target as BetViewModel
                val it = value as ErrorInfo
                if (viewModel.handleError(it, false)) {
                    // Takes only the first message of each list: productId ["Invalid id"],
                    // provider null and general ["Closed"] give "Invalid id\nClosed"; a newline
                    // follows the productId and provider parts but not the general part, and all
                    // three missing give an empty message.
                    viewModel.message.onNext("" +
                            (it.error?.productId?.takeIf { it.isNotEmpty() }?.let { "${it.first()}\n" }.orEmpty()) +
                            (it.error?.provider?.takeIf { it.isNotEmpty() }?.let { "${it.first()}\n" }.orEmpty()) +
                            (it.error?.general?.takeIf { it.isNotEmpty() }?.let { "${it.first()}" }.orEmpty()))
                }
                Unit
            }
            // Kind 12 only hands the error to handleError.
            12 -> {
                val viewModel = target as BetTwoViewModel
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 13 opens the product's page in a web view on click.
            13 -> {
                val dialog = target as EventProductFragment
                val it = value as View
                val intent = Intent(dialog.requireContext(), BaseWebViewActivity::class.java)
                // The URL extra may be null when productSubject holds no product or the product
                // has no url.
                intent.putExtra("URL", dialog.productSubject.value?.url)
                dialog.startActivity(intent)
                // Dismisses after starting the activity; dismissAllowingStateLoss lets the
                // dismissal go through even if the fragment's state has already been saved.
                dialog.dismissAllowingStateLoss()
                Unit
            }
            // Kind 14 appends the value to the target list in place, so the caller's list grows
            // with each call.
            14 -> {
                val holder = target as ArrayList<String>
                val it = value as String
                holder.add(it)
                Unit
            }
            // Kind 15 stores the blog cover when data is present.
            15 -> {
                val viewModel = target as BlogCategoryViewModel
                val it = value as JsonAllBlog
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    it.data?.let { viewModel.blogCover.onNext(it) }
                }
                Unit
            }
            // Kind 16 refreshes the filtered article list.
            16 -> {
                val viewModel = target as ArticleViewModel
                val it = value as JsonAllBlog
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    // The list is replaced only when articles is non-null and updateListState
                    // returns true; null entries are dropped and a new ArrayList is emitted rather
                    // than the response's own list.
                    if (it.data?.articles?.let { viewModel.updateListState(it) } == true) {
                        viewModel.filteredArticles.onNext(ArrayList(it.data!!.articles!!.filterNotNull()))
                    }
                }
                Unit
            }
            // Kind 17 caches the CMS data and publishes the active contact entries.
            17 -> {
                val viewModel = target as ContactUsViewModel
                val it = value as JsonCmsData
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    // Stores the data as JSON under the CMS key, then takes liveChatUrl from
                    // sessionManager.getCmsData() rather than from it.data.
                    viewModel.sessionManager.preferences.put(
                        JsonHelper.getGson().toJson(it.data),
                        "CMS"
                    )
                    val enabledContactUsList =
                        viewModel.sessionManager.getCmsData()?.liveChatUrl ?: arrayListOf()
                    val contactActiveList = arrayListOf<ContactUs>()
                    // Null entries and entries whose isActive is not true are dropped; a missing
                    // list yields an empty list, so contactUsList receives a list on every
                    // successful response.
                    for (contactUs in enabledContactUsList) {
                        contactUs?.let {
                            if (contactUs.isActive == true) contactActiveList.add(element = contactUs)
                        }
                    }
                    viewModel.contactUsList.onNext(contactActiveList)
                }
                Unit
            }
            // Kind 18 applies the CMS data to the main screen and decides the starting page.
            18 -> {
                val viewModel = target as MainViewModel2
                val it = value as JsonCmsData
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    // Unlike kind 17, the cache is written only when data is non-null, so a
                    // response without data keeps the earlier cached CMS.
                    it.data?.let {
                        viewModel.sessionManager.preferences.put(
                            JsonHelper.getGson().toJson(it),
                            "CMS"
                        )
                    }
                    // Registration stays visible when data or isAffiliate is missing.
                    viewModel.isRegisterVisible.onNext(it.data?.isAffiliate ?: true)
                    // The wallet balance loads only with a non-empty access token;
                    // selectPackageFlag then also raises showLoginSignal.
                    if (viewModel.sessionManager.userCover?.accessToken?.isNotEmpty() == true) {
                        viewModel.loadWalletBalance()
                        if (viewModel.sessionManager.userCover?.selectPackageFlag == true) {
                            viewModel.showLoginSignal.onNext(Unit)
                        }
                    }
                    // HOME is emitted first, and a user known to be logged out who has an
                    // affiliate link then gets JOIN_NOW as a second emission; a null isLoggedIn
                    // does not count as logged out.
                    viewModel.currentPage.onNext(NavigationTarget.HOME)
                    if (viewModel.isLoggedIn.value == false && viewModel.branchManager.affiliateLink.value != null) {
                        viewModel.currentPage.onNext(NavigationTarget.JOIN_NOW)
                    }
                    // Menus are rebuilt last, after the CMS cache and the page have been updated.
                    viewModel.updateMenus()
                }
                Unit
            }
            // Kind 19 publishes package info.
            19 -> {
                val viewModel = target as SplashViewModel
                val it = value as JsonGetPackageInfo
                if (viewModel.checkResponse(it, BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                    // packageInfo is set only when updateListState accepts the rank list and data
                    // is non-null.
                    if (viewModel.updateListState(it.data?.rankList)) it.data?.let {
                        viewModel.packageInfo.onNext(it)
                    }
                }
                Unit
            }
            // Kind 20 runs after a bank account is added.
            20 -> {
                val viewModel = target as AddBankViewModel
                val it = value as JsonAddBank
                if (viewModel.checkResponse(
                        it,
                        type = BaseViewModel.ResponseType.NORMAL_TYPE
                    )
                ) {
                    // ADD_BANK is posted to the shared event manager before this view model's
                    // refreshEvent fires.
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.ADD_BANK))
                    viewModel.refreshEvent.onNext(Unit)
                }
                Unit
            }
            // Kind 21 maps deposit errors onto the message and the two field validations.
            21 -> {
                val viewModel = target as DepositViewModel3
                val it = value as ErrorInfo
                if (viewModel.handleError(it, true)) {
                    it.error?.let {
                        // Only the first general message is shown, and only when the list is
                        // non-empty; amount errors go to amountValidation and receipt errors to
                        // bankValidation.
                        if (!it.general.isNullOrEmpty()) {
                            viewModel.message.onNext(it.general?.firstOrNull() ?: "")
                        }
                        viewModel.showValidationError(viewModel.amountValidation, it.amount)
                        viewModel.showValidationError(viewModel.bankValidation, it.receipt)
                    }
                }
                Unit
            }
            // Kind 22 only hands the error to handleError.
            22 -> {
                val viewModel = target as HistoryViewModel
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 23 only hands the error to handleError.
            23 -> {
                val viewModel = target as HistoryMasterViewModel
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 24 handles a bet cancellation.
            24 -> {
                val viewModel = target as BetReceiptViewModel
                val it = value as JsonCancelBet
                // voidStatus is the success condition given to handleResponse; null data or a null
                // voidStatus counts as false, and only a true result posts CANCEL_BET and then
                // fires retryEvent.
                if (viewModel.handleResponse(it, it.data?.voidStatus == true, true)) {
                    viewModel.eventSubscribeManager.post(ActionEvent(ActionType.CANCEL_BET))
                    viewModel.retryEvent.onNext(Unit)
                }
                Unit
            }
            // Kind 25 only hands the error to handleError.
            25 -> {
                val viewModel = target as DepositViewModelImpl
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 26 fires dataEvent on a successful plain response.
            26 -> {
                val viewModel = target as ApiClient
                val it = value as RootResponse
                if (viewModel.checkResponse(
                        it,
                        type = BaseViewModel.ResponseType.NORMAL_TYPE
                    )
                ) {
                    viewModel.dataEvent.onNext(Unit)
                }
                Unit
            }
            // Kind 27 only hands the error to handleError.
            27 -> {
                val viewModel = target as WalletViewModel
                val it = value as ErrorInfo
                viewModel.handleError(it, true)
                Unit
            }
            // Kind 28 compares by identity, not equality: only the target object itself becomes
            // the placeholder text, and any other value goes through toString, where a null value
            // yields the string null.
            28 -> if (value === target) "(this Collection)" else value.toString()
            else -> (target as kotlin.text.d_2.a).b(value as Int?)
        }
    }
}
