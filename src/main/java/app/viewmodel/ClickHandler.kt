/*
 * Routes many unrelated screen and view-model callbacks through one class: each instance pairs a
 * target object with an integer kind, and each callback casts target to the type that kind expects
 * before acting on it. As an Rx Consumer, accept takes the emitted value and forwards it into
 * subjects, starts activities, shows fragments or updates bindings. As a tab configuration
 * strategy, it names tabs from a list held in target. The two remaining overrides serve the
 * interfaces with short names. A target whose type does not fit its kind fails with a
 * ClassCastException when first used, so each instance must be built with a matching pair.
 */
package app.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.actions.ArticleDetailFragment
import app.actions.ArticleListFragment
import app.actions.CategoryFragment
import app.actions.TabbedFragment
import app.actions.TextDialogFragment
import app.actions.UpdateDialogFragment
import app.deposit.receipt.MultiplierFragment
import app.home.HomeMenuType as MenuItemType
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.manager.ActionType
import app.tabs.TabTitleStrategy
import app.ui.TextFormatUtil
import app.ui.ViewUtils
import app.ui.binding.BottomSheetBinding
import app.ui.binding.DualInputFormBinding
import app.ui.binding.ErrorStateBinding
import app.ui.binding.HomeBannerBinding
import app.ui.binding.OrderDetailBinding
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ContactViewModel
import app.viewmodel2.PromotionViewModel
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.main.ui.activity.BlogActivity
import com.evneren.kinglotto4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.kinglotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.main.ui.activity.PromotionActivity
import com.evneren.kinglotto4d.module.wallet.model.DepositMethodModel
import com.evneren.kinglotto4d.module.wallet.ui.activity.DepositActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.response.Article
import com.evneren.kinglotto4d.server.response.ContactUs
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.GetPackageInfoCover
import com.evneren.kinglotto4d.server.response.HistoryMasterDataCover
import com.evneren.kinglotto4d.server.response.LotteryData
import main.ui.handlers.AppIconViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.subjects.MutableState
import io.reactivex.rxjava3.functions.Consumer

// One handler type for many callbacks; kind selects which action runs on target.
class ClickHandler(val target: Any?, val kind: Int) :
    Consumer<Any?>, TabLayoutMediator.TabConfigurationStrategy, d4.b_2.a_2<Any?>, z5.a_2.a_3<Any?> {

    /**
     * Kind 25 returns the result of b() on target; every other kind calls g() on target's field i
     * and returns null.
     */
    override fun a(): Any? = when (kind) {
        25 -> (target as c4.d_2).b()
        else -> {
            (target as b4.i_2).i.g()
            null
        }
    }

    /**
     * o is cast separately in each branch, so whatever emits for a given kind must supply that
     * branch's type. Kinds without their own branch, such as 20, 25, 26 and 27, reach the final
     * branch and hide the bottom sheet keyboard.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                val index = o as Int
                // o is an index into the current menu list; a null list value yields a null model,
                // which is routed to login below.
                val model = viewModel.homeMenus.value?.get(index)
                val webViewSubject = viewModel.openWebView
                val session = viewModel.sessionManager
                // Login is required when the item is missing, or when there is no access token and
                // the item is one of the three bet entries or orders; for example, tapping BET_2
                // with a null or empty token posts NAVIGATE_LOGIN, while tapping RESULT with the
                // same token still opens the result page.
                if (model == null || (session.userCover?.accessToken.isNullOrEmpty() && model.type in arrayOf(
                        MenuItemType.BET_1,
                        MenuItemType.BET_2,
                        MenuItemType.BET_3,
                        MenuItemType.ORDERS
                    ))
                ) viewModel.eventSubscribeManager.post(ActionEvent(ActionType.NAVIGATE_LOGIN))
                else when (model.type) {
                    // Menu types not listed in this when do nothing.
                    MenuItemType.BET_1 -> viewModel.openBetOne.onNext(Unit)
                    MenuItemType.BET_2 -> viewModel.openBetTwo.onNext(Unit)
                    MenuItemType.BET_3 -> viewModel.openBetThree.onNext(Unit)
                    MenuItemType.ORDERS -> viewModel.openHistory.onNext(Unit)
                    // The URL is the first entry in the session's other list whose key is
                    // result_url; with no such entry the web view model gets a null url.
                    MenuItemType.RESULT -> webViewSubject.onNext(
                        BaseWebViewModel(
                            R.string.title_number_result,
                            url = session.getOtherList()
                                .firstOrNull { it?.key == "result_url" }?.url
                        )
                    )

                    // Same lookup as above, keyed by live_result_url.
                    MenuItemType.LIVE_RESULT -> webViewSubject.onNext(
                        BaseWebViewModel(
                            R.string.title_number_live_result,
                            url = session.getOtherList()
                                .firstOrNull { it?.key == "live_result_url" }?.url
                        )
                    )

                    // Same lookup, keyed by number_prediction_mobile_url.
                    MenuItemType.NUMBER_PREDICTION -> webViewSubject.onNext(
                        BaseWebViewModel(
                            R.string.title_number_prediction,
                            url = session.getOtherList()
                                .firstOrNull { it?.key == "number_prediction_mobile_url" }?.url
                        )
                    )

                    MenuItemType.PROMOTION -> viewModel.openPromotion.onNext(Unit)
                }
            }

            // Pushes the emitted string straight into the state subject.
            1 -> (target as MutableState<String>).onNext(o as String)
            2 -> (target as LotteryDataViewModel).lotteryData.onNext(o as LotteryData)
            // Jumps to the page without a smooth scroll.
            3 -> ((target as BlogActivity).binding).viewPager.setCurrentItem(o as Int, false)
            4 -> with(target as ChangeDisplayFontSizeActivity) {
                startActivity(Intent(this, CustomSplashScreenActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK ends every activity in the current task, so the app
                    // restarts from the splash screen with nothing left on the back stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            // If adapterLazy has no value yet, the data is dropped.
            5 -> (target as CustomAppNameAndIconActivity).adapterLazy.value?.setData(o as ArrayList<*>)
            6 -> (target as AppIconViewModel).run {
                // Selection and preview move to the same index together.
                selectedIconIndex.onNext(o as Int); previewIconIndex.onNext(o)
            }
            // o must be a URI string; the system picks the app that views it.
            7 -> with(target as MainActivity) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(o as String)
                    )
                )
            }
            8 -> with(target as PromotionActivity) {
                TextDialogFragment().apply {
                    // The dialog reads its text from the STRING argument.
                    arguments = Bundle().apply { putString("STRING", o as String) }
                    ViewUtils.showFragment(this, supportFragmentManager)
                }
            }
            9 -> (target as HomeBannerBinding).animation.setProgress(o as Float)
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            10 -> with(target as UpdateDialogFragment) { dismissAllowingStateLoss() }
            11 -> with(target as ArticleListFragment) {
                // The article travels as a parcelable under OBJECT; the detail is shown through
                // the list fragment's child fragment manager, so it is tied to that fragment.
                val detailFragment = ArticleDetailFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", o as Article) }
                }
                ViewUtils.showFragment(detailFragment, childFragmentManager)
            }
            12 -> with(target as CategoryFragment) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(o as String)))
            }
            13 -> (target as TabbedFragment).run {
                val event = o as GetPackageInfoCover
                // Only the rank list of the package info reaches the adapter, and only once the
                // adapter exists.
                adapter.value?.setData(event.rankList)
            }
            14 -> (target as ErrorStateBinding).message.text = o as String
            15 -> (target as BlogCategoryViewModel).loadData()
            16 -> (target as ContactViewModel).run {
                // Because run is inline, this return leaves accept itself, so with no CMS data or
                // no contact list nothing is emitted.
                val contacts = sessionManager.getCmsData()?.contactUs ?: return
                val list = ArrayList<ContactUs>().apply { addAll(contacts.filterNotNull()) }
                // Contacts without a value and the WhatsApp bot/forgot/OTP entries are not shown.
                list.removeIf { it.value.isNullOrEmpty() || it.key in arrayOf("whatsapp_bot", "whatsapp_forgot", "whatsapp_otp") }
                // The list is emitted only if updateListState accepts it after filtering.
                if (updateListState(list)) contactList.onNext(list)
            }
            17 -> (target as PromotionViewModel).run {
                val event = o as ActionEvent
                when (event.type) {
                    // A PROMOTION_CONTENT event without a STRING extra emits nothing; other event
                    // types are ignored.
                    ActionType.PROMOTION_CONTENT -> receivedText.onNext(event.intent?.getStringExtra("STRING") ?: return@run)
                    else -> {}
                }
            }
            18 -> with(target as DepositActivity) {
                // Null models and models without a fragment add no page.
                val models = o as ArrayList<DepositMethodModel?>
                val activity = this
                with(binding.pager) {
                    adapter = FragmentTabAdapter(activity)
                        .apply {
                            models.forEach {
                                it?.fragment?.let { fragment -> addFragment(fragment) }
                            }
                        }
                    // TabTitleStrategy receives the whole models list, nulls included, together
                    // with the binding, to title each tab.
                    TabLayoutMediator(binding.tabs, this, TabTitleStrategy(activity, binding, models, 1)).attach()
                    // Keeps one page on each side of the current page alive.
                    offscreenPageLimit = 1
                }
            }
            19 -> with(target as HistoryActivity) {
                val event = o as ActionEvent
                when (event.type) {
                    // Other screens toggle pager swiping through these two events; all other types
                    // are ignored.
                    ActionType.ENABLE_ALL_SWIPE_GESTURE -> binding.pager.isUserInputEnabled = true
                    ActionType.DISABLED_ALL_SWIPE_GESTURE -> binding.pager.isUserInputEnabled = false
                    else -> {}
                }
            }
            21 -> with(target as OrderDetailBinding) {
                val content = o as String
                // An empty remark hides the remark layout, though the text is still set.
                ViewUtils.setVisible(remarkLayout, content.isNotEmpty(), false)
                remarkTextView.text = TextFormatUtil.format(content)
            }
            22 -> with(target as DualInputFormBinding) {
                val data = o as Currency
                // Applies the currency's mobile code and flag to the phone field.
                mobileEditText.setMobileCode(data.mobileCode, data.flag)
            }
            23 -> with(target as TransferActivity) {
                // Opens history on the user transfer orders, then finishes the transfer screen so
                // back does not return to it.
                startActivity(Intent(packageContext, HistoryActivity::class.java).apply {
                    putExtra("OPEN_TYPE", "USER_TRANSFER_ORDER")
                })
                finish()
            }
            24 -> (target as WithdrawActivity).run {
                // The current master data, which may be null, is handed to the multiplier fragment
                // under OBJECT.
                val model = masterDataInput.value
                MultiplierFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", model) }
                    ViewUtils.showFragment(this, supportFragmentManager)
                }
            }
            28 -> with(target as MultiplierFragment) { dismissAllowingStateLoss() }
            else -> ViewUtils.hideKeyboard((target as BottomSheetBinding).inputLayout.editText)
        }
    }

    /**
     * Runs with target as receiver and locks on it. It first registers the listener under origin
     * clx and falls back to origin crash, logging a warning when only the fallback succeeds; if
     * both calls return null, it logs that a listener is already registered and wires nothing.
     */
    override fun b(provider: z5.b_2<Any?>) {
        (target as b5.a_2).run {
            c5.e_2.a.b("AnalyticsConnector now available.")
            val ac = provider.get() as S4.a_2
            val eventLogger = d5.e_2(ac)
            val listener = A5.b_2()
            var ae = ac.g("clx", listener)
            if (ae == null) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null
                    )
                }
                ae = ac.g("crash", listener)
                if (ae != null) Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null
                )
            }
            if (ae != null) {
                c5.e_2.a.b("Registered Firebase Analytics listener.")
                val d = d5.d_2()
                val any = d5.c_2(eventLogger)
                // Inside the lock, each element already held in target's c is passed to d.a before
                // d and any are stored on both listener and target, so no thread locking target
                // sees the new objects before the replay ends.
                synchronized(this) {
                    for (event in this.c) d.a(event)
                    listener.c = d
                    listener.b = any
                    this.b = d
                    this.a = any
                }
            } else c5.e_2.a.d(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null as Throwable?
            )
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be the history master data list in tab order; a null entry leaves the tab
        // with a null title.
        val list = target as ArrayList<HistoryMasterDataCover?>
        tab.text = list[position]?.name
    }
}
