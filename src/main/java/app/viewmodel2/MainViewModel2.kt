/*
 * Drives the main screen: it tracks login state, the wallet balance text, the current page and one
 * menu model per page, and it fires one-shot signals to the screen. Consumers in this package
 * change currentPage and then call updateMenus, which rebuilds all seven menu models from that
 * page. loadMasterData and loadWalletBalance show loading and hand an API call to
 * subscribeWithResult. The wallet callback writes the balance into sessionManager and balanceText.
 */
package app.viewmodel2

import android.app.Application
import android.os.Bundle
import app.actions.CategoryFragment
import app.actions.SettingsFragment
import app.deposit.receipt.WalletFragment
import app.lottery.ui.LotteryFragment
import app.login.LoginFragment
import app.login.RegisterFragment
import app.support.AppConfig2
import app.callback.ResponseHandler
import app.callback.ResultHandler
import app.support.ConfigProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.navigation.NavigationTarget
import app.referral.ui.ReferralTabsFragment
import app.repository.ContentRepository
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.main.model.MainMenuModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonWalletBalance

class MainViewModel2(
    application: Application,
    val walletRepo: WalletRepository,
    val mainRepo: ContentRepository,
    val sessionManager: SessionManager,
    val resourceManager: AppConfig2,
    val eventSubscribeManager: EventSubscribeManager,
    val branchManager: ConfigProvider,
) : BaseViewModel(application) {
    /**
     * Set by MainEventConsumer action 0 from the stored access token.
     */
    val isLoggedIn: MutableState<Boolean> = LiveDataFactory.createState()
    /**
     * Holds the formatted wallet balance, which loadWalletBalance, WalletResponseHandler and
     * MainEventConsumer action 3 write.
     */
    val balanceText: MutableState<String> = LiveDataFactory.createState()
    /**
     * Holds the selected page. In updateMenus, every menu model's selected flag, colours and
     * background are derived from it.
     */
    val currentPage: MutableState<NavigationTarget> = LiveDataFactory.createState()
    /**
     * updateMenus replaces each menu model as a whole, and each call assigns a new MainMenuModel.
     */
    val homeMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val joinNowMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val loginMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val walletMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val referralMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val settingMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val liveChatMenu: MutableState<MainMenuModel> = LiveDataFactory.createState()
    val isRegisterVisible: MutableState<Boolean> = LiveDataFactory.createState()
    val isRegularRegister: MutableState<Boolean> = LiveDataFactory.createState()
    /**
     * One-shot signals: refreshTrigger comes from MainEventConsumer action 2, and
     * showSupportSignal comes from MenuSelectConsumer action 2.
     */
    val refreshTrigger: EventSubject<Unit> = LiveDataFactory.createEventSubject()
    val showLoginSignal: EventSubject<Unit> = LiveDataFactory.createEventSubject()
    val toastMessage: EventSubject<String> = LiveDataFactory.createEventSubject()
    val showSupportSignal: EventSubject<Unit> = LiveDataFactory.createEventSubject()

    /**
     * Rebuilds all seven menu models from currentPage. Each model gets two colours and a
     * background, each taken from AppConfig2 given a first resource, that page's selected flag and
     * a fallback resource, plus the flag itself and a new fragment instance for the page. Example:
     * with currentPage WALLET, walletMenu is built with selected = true and every other menu with
     * false. Callers must set currentPage first, because it is read here and not passed in. The
     * consumers call this only when the page actually changed, which avoids creating fresh
     * fragments for the same page.
     */
    fun updateMenus() {
        val isHomeSelected = currentPage.value == NavigationTarget.HOME
        homeMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isHomeSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.HOME,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.HOME,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.HOME,
                LotteryFragment(),
            )

        val isJoinNowSelected = currentPage.value == NavigationTarget.JOIN_NOW
        // Read once before building, so the LoginFragment gets the affiliate link as it is at this
        // call, and a later change to the link needs another updateMenus call.
        val affiliateLink = branchManager.affiliateLink.value
        joinNowMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isJoinNowSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.JOIN_NOW,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.JOIN_NOW,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.JOIN_NOW,
                LoginFragment().apply {
                    arguments =
                        Bundle().apply {
                            // The fragment receives the link under key "OBJECT", and a null link
                            // is stored as null.
                            putParcelable("OBJECT", affiliateLink)
                        }
                },
            )

        val isLoginSelected = currentPage.value == NavigationTarget.LOGIN
        loginMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isLoginSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.LOGIN,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.LOGIN,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.LOGIN,
                RegisterFragment(),
            )
        val isWalletSelected = currentPage.value == NavigationTarget.WALLET
        walletMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isWalletSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.WALLET,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.WALLET,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.WALLET,
                WalletFragment(),
            )
        val isReferralSelected = currentPage.value == NavigationTarget.REFERRAL
        referralMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isReferralSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.REFERRAL,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.REFERRAL,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.REFERRAL,
                ReferralTabsFragment(),
            )
        val isSettingSelected = currentPage.value == NavigationTarget.SETTING
        settingMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    R.color.colorPrimary,
                    isSettingSelected,
                    R.color.colorDisableText,
                ),
                resourceManager.pickInt(
                    R.color.colorPrimaryDark,
                    currentPage.value == NavigationTarget.SETTING,
                    R.color.colorWhite,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.SETTING,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.SETTING,
                SettingsFragment(),
            )
        val isLiveChatSelected = currentPage.value == NavigationTarget.LIVECHAT
        // Unlike the other menus, both colour lookups here pass a numeric id literal for the first
        // and the fallback resource.
        liveChatMenu.value =
            MainMenuModel(
                resourceManager.pickInt(
                    2131034216,
                    isLiveChatSelected,
                    2131034216,
                ),
                resourceManager.pickInt(
                    2131034216,
                    currentPage.value == NavigationTarget.LIVECHAT,
                    2131034216,
                ),
                resourceManager.pickDrawable(
                    R.drawable.bg_main_menu_done,
                    currentPage.value == NavigationTarget.LIVECHAT,
                    R.drawable.bg_main_menu_pending,
                ),
                currentPage.value == NavigationTarget.LIVECHAT,
                CategoryFragment(),
            )
    }

    /**
     * Shows loading, then ResponseHandler kind 18 stores and applies the CMS data and ResultHandler
     * kind 15 shows an error.
     */
    fun loadMasterData() {
        // The loading state is set before the request is handed to subscribeWithResult.
        viewState.value = LoadingState.DISPLAY_LOADING

        subscribeWithResult(
            mainRepo.api.getCmsData(),
            responseAction = ResponseHandler(this, 18),
            errorAction = ResultHandler(this, 15),
        )
    }

    /**
     * Shows loading and requests the wallet balance with argument 0. On success it stores the
     * balance on the session user and refreshes balanceText, and on error it passes the ErrorInfo
     * to handleError. The success steps match WalletResponseHandler action 0, so a change to one
     * usually belongs in both.
     */
    fun loadWalletBalance() {
        viewState.value = LoadingState.DISPLAY_LOADING

        subscribeWithResult(
            walletRepo.api.getWalletBalance(0),
            responseAction = {
                val response = it as JsonWalletBalance

                with(this) {
                    // An invalid response leaves both the stored user and balanceText unchanged,
                    // and the lambda still returns Unit.
                    if (!isResponseValid(response)) return@with
                    val user = sessionManager.userCover
                    if (user != null) {
                        // If data or balance is missing, the stored balance becomes null. For
                        // example, a response with data = null turns a stored balance of 25.0 into
                        // null, and balanceText below then falls back to its default.
                        user.balance = response.data?.balance?.toDouble()
                    }
                    // Assigns the same object back through the userCover setter, so that setter
                    // runs even when the user is null.
                    sessionManager.userCover = user
                    // Reads the balance back from sessionManager rather than from the response, so
                    // the text reflects what the session holds after the write above.
                    balanceText.value =
                        TextFormatUtil.orDefault(
                            sessionManager.userCover?.balance?.let {
                                TextFormatUtil.format(sessionManager.getCurrency()?.currency, it)
                            },
                            "0.00",
                        )
                }

                return@subscribeWithResult Unit
            },
            errorAction = {
                it as ErrorInfo

                handleError(it)

                return@subscribeWithResult Unit
            },
        )
    }
}

/**
 * These are file-private aliases that forward to AppConfig2.getColor and getDrawable with the same
 * three arguments in the same order.
 */
private fun AppConfig2.pickInt(resId: Int, isSelected: Boolean, defResId: Int) = getColor(resId, isSelected, defResId)

private fun AppConfig2.pickDrawable(resId: Int, isSelected: Boolean, defResId: Int) = getDrawable(resId, isSelected, defResId)
