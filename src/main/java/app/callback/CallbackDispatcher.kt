/*
 * Routes a single Function1 callback to one of many handlers, chosen by an integer code fixed at
 * construction, so one class can serve as an error handler, response handler, click listener or
 * Koin start-up block. Each branch casts the stored target and the incoming argument to the types
 * that branch expects, then forwards work to view models, fragments, activities or subjects. Error
 * branches pass ErrorInfo to handleError, response branches gate their work on handleResponse, and
 * click branches receive a View they ignore. The result is always Unit, so callers use the
 * dispatcher only for its side effects.
 */
package app.callback

import android.content.Intent
import android.os.Bundle
import android.view.View
import affiliate.BonusCommissionViewModel
import affiliate.CommPlanViewModel
import affiliate.CommPlanViewModel2
import affiliate.ReferralCoverViewModel
import affiliate.ReferralCustomNameViewModel
import affiliate.ReferralListViewModel
import affiliate.ReferralViewModel2
import app.auth.CurrencyViewModel
import app.auth.CurrencyViewModel2
import app.auth.RegisterViewModel
import app.bank.viewmodel.AddBankViewModel
import app.bank.viewmodel.ApiClient
import app.bank.viewmodel.DepositMethodViewModel
import app.bank.viewmodel.DepositViewModel
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.DepositFragment2
import app.deposit.receipt.ReceiptUploadFragment
import app.lottery.ui.EventProductFragment
import com.evneren.kinglotto4d.manager.ActionType
import app.referral.ui.ReferralUserDialog
import app.screens.AppModules
import app.screens.BaseActivity
import app.screens.BaseBindingFragment
import app.screens.BaseBindingFragment2
import app.screens.BaseBottomSheetFragment
import app.screens.BaseViewModel
import app.screens.CommonDialogFragment
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import app.viewmodel2.ArticleViewModel
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ContactUsViewModel
import app.viewmodel2.MainViewModel
import app.viewmodel2.PromotionViewModel
import app.viewmodel2.SplashViewModel
import com.evneren.kinglotto4d.base.BaseApplication
import com.evneren.kinglotto4d.base.BaseWebViewActivity
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.kinglotto4d.module.wallet.model.DepositMethodModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.kinglotto4d.server.response.JsonDepositMasterData
import com.evneren.kinglotto4d.server.response.JsonGetDownline
import com.evneren.kinglotto4d.server.response.JsonPromotion
import com.evneren.kinglotto4d.server.response.JsonRegister
import com.evneren.kinglotto4d.server.response.RootResponse
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import app.subjects.EventSubject

/**
 * Shared callback: [kind] selects which handler runs, [target] is the object it acts on.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Function1<Any, Any> {

    /**
     * Each branch casts target and the argument without checking, so pairing a kind with the wrong
     * target type or argument type fails with ClassCastException when the callback is invoked, not
     * when it is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any): Any {
        when (kind) {
            0 -> {
                // Field errors are posted only after handleError returns true. Each field shows
                // just the first message of its list, and a null or empty list leaves that field's
                // validation state untouched.
                val vm = target as ChangePasswordViewModel
                val it = any as ErrorInfo
                if (vm.handleError(it, true)) {
                    if (vm.handleError(it, true)) {
                        val errors = it.error
                        if (!errors?.currentPassword.isNullOrEmpty()) {
                            vm.currentPasswordValidation.onNext(
                                ValidateResultFactory.create(
                                    false,
                                    it.error?.currentPassword?.first()
                                )
                            )
                        }
                        if (!it.error?.confirmPassword.isNullOrEmpty()) {
                            vm.confirmPasswordValidation.onNext(
                                ValidateResultFactory.create(
                                    false,
                                    it.error?.confirmPassword?.first()
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                val vm = target as CommPlanViewModel2
                val it = any as ErrorInfo
                // The Boolean from handleError is ignored here and in the other plain error kinds;
                // these branches need only the shared error handling.
                vm.handleError(it, true)
            }
            2 -> {
                val vm = target as BonusCommissionViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            3 -> {
                // Paging state changes only when the response passes handleResponse and
                // updateListState accepts the returned user list.
                val vm = target as ReferralViewModel2
                val it = any as JsonGetDownline
                if (vm.handleResponse(it)) {
                    val data = it.data
                    val referrals = data?.referralUserList
                    if (vm.updateListState(referrals?.userList)) {
                        val pageOffset = vm.pageOffset
                        val pageNumber = vm.pageNumber
                        // pageOffset takes the server's last page and pageNumber advances by one.
                        // The flag below compares their current values, each treated as 0 when
                        // absent. For example, lastPage 5 and page 2 become 5 and 3, so 5 >= 3
                        // emits true. A pageNumber with no value is not advanced.
                        referrals?.lastPage?.let { pageOffset.onNext(it.toInt()) }
                        pageNumber.value?.let { pageNumber.onNext(it + 1) }
                        vm.isLoadingMore.onNext((pageOffset.value ?: 0) >= (pageNumber.value ?: 0))
                        // The page's users go to mergePagedList together with the view model's
                        // three user collections only when the server sent a list.
                        referrals?.userList?.let {
                            vm.mergePagedList(it, vm.activeUsers, vm.inactiveUsers, vm.referralUsers)
                        }
                    }
                }
            }
            4 -> {
                val vm = target as ReferralCoverViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            5 -> {
                val vm = target as CommPlanViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            6 -> {
                val vm = target as ReferralListViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            7 -> {
                val vm = target as ReferralCustomNameViewModel
                val it = any as RootResponse
                // On success, a REFRESH_REFERRAL_LIST event goes out on the shared event manager,
                // and this view model also emits its own refreshEvent.
                if (vm.handleResponse(it)) {
                    vm.eventManager.post(ActionEvent(ActionType.REFRESH_REFERRAL_LIST))
                    vm.refreshEvent.onNext(Unit)
                }
            }
            8 -> {
                val vm = target as CurrencyViewModel
                val it = any as RootResponse
                // viewState is set to SUCCESS before the response is checked, so it leaves the
                // loading state whether or not handleResponse accepts the response.
                vm.viewState.onNext(LoadingState.SUCCESS)
                if (vm.handleResponse(it)) {
                    // The session is cleared before retrySignal emits, so anything reacting
                    // synchronously to the signal sees no previous session.
                    vm.sessionManager.clearSession()
                    vm.retrySignal.onNext(Unit)
                }
            }
            9 -> {
                val vm = target as RegisterViewModel
                val it = any as JsonRegister
                if (vm.handleResponse(it)) {
                    // userCover is replaced only when data is present. The AppsFlyer id comes from
                    // userId's toString, which gives the text "null" when data or userId is
                    // missing.
                    it.data?.let { vm.sessionManager.userCover = it }
                    vm.appsFlyerManager.setCustomerUserId(it.data?.userId.toString())
                    vm.registerSuccessEvent.onNext(Unit)
                }
            }
            10 -> {
                val vm = target as CurrencyViewModel2
                val it = any as RootResponse
                // The Boolean from handleResponse is not used; the shared response handling is the
                // whole effect.
                vm.handleResponse(it)
            }
            11 -> {
                val activity = target as HowToBetActivity
                val it = any as View
                // The clicked View is unused, and the click only closes the activity.
                activity.finish()
            }
            12 -> {
                val fragment = target as EventProductFragment
                val it = any as View
                // The web view gets the current product's demoUrl under the "URL" extra; if
                // productSubject holds no value, the extra is null. The fragment is dismissed
                // after the activity starts, with state loss allowed so dismissal still works
                // after state has been saved.
                val intent = Intent(fragment.requireContext(), BaseWebViewActivity::class.java)
                val dataSet = fragment.productSubject.value
                intent.putExtra("URL", dataSet?.demoUrl)
                fragment.startActivity(intent)
                fragment.dismissAllowingStateLoss()
            }
            13 -> {
                val vm = target as BlogCategoryViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            14 -> {
                val vm = target as ArticleViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            15 -> {
                val vm = target as ContactUsViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            16 -> {
                val vm = target as SplashViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            17 -> {
                val vm = target as PromotionViewModel
                val it = any as JsonPromotion
                if (vm.handleResponse(it)) {
                    val promotionResult = it.data
                    val data = promotionResult?.data
                    if (data != null) {
                        // Null entries are dropped and the result is copied into a new ArrayList.
                        // A null data list emits nothing, so the previous promotion list stays.
                        vm.promotionList.onNext(ArrayList(data.filterNotNull()))
                    }
                }
            }
            18 -> {
                val vm = target as MainViewModel
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            19 -> {
                val vm = target as AddBankViewModel
                val it = any as ErrorInfo
                // Each server field error is routed through postFirstGeneralError: bankId goes to
                // the bank name state, bankAccountNo to account number, and bankHolderName to
                // account name.
                if (vm.handleError(it, true)) {
                    val error = it.error
                    if (error != null) {
                        BaseViewModel.postFirstGeneralError(vm.bankNameValidation, error.bankId)
                        BaseViewModel.postFirstGeneralError(vm.accountNumberValidation, error.bankAccountNo)
                        BaseViewModel.postFirstGeneralError(vm.accountNameValidation, error.bankHolderName)
                    }
                }
            }
            20 -> {
                val vm = target as DepositMethodViewModel
                val it = any as JsonDepositMasterData
                // Builds the deposit method entries in a fixed order. A single bank transfer entry
                // comes first when banks is non-empty, then one entry per payment gateway, then
                // one per telco gateway. For example, banks present with two payment gateways and
                // one telco gateway gives four entries. Every fragment gets the whole master data
                // under "OBJECT". Gateway fragments also get, under "INT", their index within
                // their own list, not within the combined list.
                if (vm.handleResponse(it)) {
                    val list = ArrayList<DepositMethodModel>()
                    var model = DepositMethodModel(null, null, null, null)
                    if (it.data?.banks.isNullOrEmpty().not()) {
                        model.depositMethodName = "Bank Transfer"
                        model.depositMethodType = "BANK_TRANSFER"
                        model.fragment = ReceiptUploadFragment().apply {
                            arguments = Bundle().apply { putParcelable("OBJECT", it.data) }
                        }
                        list.add(model)
                    }

                    val paymentGatewayList = it.data?.paymentGatewayList.orEmpty()
                    for ((i, item) in paymentGatewayList.withIndex()) {
                        // A fresh model for each iteration keeps entries from sharing one mutable
                        // object. Payment gateway items may be null, in which case that entry's
                        // name and icon are null.
                        model = DepositMethodModel(null, null, null, null)
                        model.depositMethodName = item?.name
                        model.depositMethodType = "PAYMENT_GATEWAY"
                        model.depositMethodIcon = item?.iconImage
                        model.fragment = DepositFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("OBJECT", it.data)
                                putInt("INT", i)
                            }
                        }
                        list.add(model)
                    }

                    val internetGatewayList = it.data?.telcoGatewayList.orEmpty()
                    for ((i, item) in internetGatewayList.withIndex()) {
                        model = DepositMethodModel(null, null, null, null)
                        model.depositMethodName = item.name
                        model.depositMethodType = "TELCO_GATEWAY"
                        model.depositMethodIcon = item.iconImage
                        model.fragment = DepositFragment2().apply {
                            arguments = Bundle().apply {
                                putParcelable("OBJECT", it.data)
                                putInt("INT", i)
                            }
                        }
                        list.add(model)
                    }

                    // The list is emitted even when empty, for instance when there are no banks
                    // and no gateways.
                    vm.methodList.onNext(list)
                }
            }
            21 -> {
                val vm = target as DepositViewModel
                val it = any as JsonAddPaymentGatewayDeposit
                if (vm.handleResponse(it)) {
                    val data = it.data
                    val paymentGatewayRedirectLink = data?.paymentGatewayRedirectLink
                    // The redirect event fires only for a non-null link; an accepted response
                    // without a link emits nothing.
                    if (paymentGatewayRedirectLink != null) {
                        vm.redirectLinkEvent.onNext(paymentGatewayRedirectLink)
                    }
                }
            }
            22 -> {
                val vm = target as ApiClient
                val it = any as ErrorInfo
                vm.handleError(it, true)
            }
            23 -> {
                val subject = target as EventSubject<Unit>
                val it = any as View
                // The clicked View is ignored, and each click becomes one Unit emission on the
                // subject.
                subject.onNext(Unit)
            }
            24 -> {
                val activity = target as BaseActivity
                val it = any as View
                // When isGooglePlayAvailable is true at click time the click calls retry;
                // otherwise errorRelay emits.
                if (activity.isGooglePlayAvailable) {
                    activity.retry()
                } else {
                    activity.errorRelay.onNext(Unit)
                }
            }
            // Koin start-up: binds the application context and loads the app modules
            25 -> {
                val app = target as BaseApplication
                val it = any as KoinApplication
                it.androidContext(app)
                it.modules(
                    listOf(
                        AppModules.viewModelModule,
                        AppModules.serviceModule,
                        AppModules.coreModule,
                        AppModules.utilModule
                    )
                )
            }
            26 -> {
                val dialog = target as ReferralUserDialog
                val it = any as View
                // Uses the same availability split as kind 24. When available, observeFlagged is
                // called with flag 2; otherwise refreshSubject emits.
                if (dialog.googlePlayAvailable) {
                    BaseBottomSheetFragment.observeFlagged(dialog, 2)
                } else {
                    dialog.refreshSubject.onNext(Unit)
                }
            }
            27 -> {
                val fragment = target as BaseBindingFragment<*>
                val it = any as View
                if (fragment.playServicesAvailable) {
                    fragment.scheduleStateChange(secondaryFlag = true)
                } else {
                    fragment.navigationEvents.onNext(Unit)
                }
            }
            28 -> {
                val fragment = target as BaseBindingFragment2<*>
                val it = any as View
                if (fragment.hasPlayServices) {
                    BaseBindingFragment2.subscribeWithFlags(fragment, 1)
                } else {
                    fragment.emptySubject.onNext(Unit)
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so an unrecognized kind is treated as a
                // CommonDialogFragment positive click. A null listener skips the callback, but the
                // dialog is still dismissed.
                val dialog = target as CommonDialogFragment
                val it = any as View
                dialog.listener?.onPositive()
                dialog.dismissAllowingStateLoss()
            }
        }
        return Unit
    }
}
