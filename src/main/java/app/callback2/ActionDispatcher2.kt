/*
 * Routes callbacks from RxJava, Play Services tasks and app callback interfaces through one
 * object. The integer kind picks the behaviour, and target and argument hold the objects each case
 * casts and acts on. Most accept cases show a validation message on a form field. Others fill tab
 * pagers with package pages, build an order-detail screen from a history record, or fill a bet
 * list. The task callbacks store a token before login, schedule a deferred action, or take one
 * real-time Remote Config connection attempt through to a retry or a reported error. Every case
 * casts target and argument unchecked, so a kind paired with the wrong objects throws
 * ClassCastException when called.
 */
package app.callback2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.auth.AuthViewModel
import app.screens.AppHelpers
import app.screens.FragmentTabAdapter
import app.bet.BetTwoViewModel
import app.dispatch.CallbackDispatcher
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.evneren.kinglotto4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import com.evneren.kinglotto4d.server.response.HistoryData
import com.evneren.kinglotto4d.server.response.Package
import com.evneren.kinglotto4d.server.response.PaymentGateway
import com.evneren.kinglotto4d.util.ValidateModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import androidx.core.content.ContextCompat
import app.ui.binding.SliderBetFormBinding
import app.ui.binding.ButtonInfoRowBinding
import app.ui.binding.ThreeSpinnerFormBinding
import app.ui.binding.OrderDetailBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.SpinnerButtonBinding
import app.ui.binding.DualInputFormBinding
import app.ui.binding.SpinnerFormBinding as DetailsFormBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.SpinnerFormBinding3 as GatewayFormBinding
import app.ui.binding.SpinnerFormBinding as InputFormBinding
import app.ui.binding.TextGridBinding
import app.ui.binding.ResultHeaderBinding
import app.ui.binding.TabbedPagerBinding
import app.ui.binding.SearchTabsBinding
import app.ui.binding.TabsListBinding
import app.ui.binding.TabPagerHeaderBinding
import app.ui.binding.SpinnerFormBinding as SelectionFormBinding
import app.ui.binding.SpinnerFormBinding as SubmitFormBinding
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment
import io.reactivex.rxjava3.functions.Consumer
import guard.SyncGuard.ActionCallback
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import app.ui.TextFormatUtil
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import androidx.fragment.app.Fragment as InputFormFragment
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.Lazy
import app.lottery.ui.AnnouncementListFragment
import app.adapter.AnnouncementAdapter
import operation.CancellableOperation
import app.actions.PackageDetailFragment
import app.actions.TabbedFragment
import app.ui.packageinfo.PackagePageCallback
import app.ui.packageinfo.PackagePagerFragment as PackageTabsFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.support.SessionManager
import signal.CancelSignal.ObserverCallback
import support.ServerStatusException
import transport.TransportKey
import upload.UploadTask
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment as DetailsFormFragment
import app.deposit.receipt.DepositFragment as GatewayFragment
import androidx.fragment.app.Fragment as SelectionFormFragment
import androidx.fragment.app.Fragment as SubmitFormFragment

// One callback object for many call sites; kind selects which behaviour it stands for.
class ActionDispatcher2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Consumer<Any?>,
    ObserverCallback,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ActionCallback<Any?>,
    OnFailureListener {

    /**
     * Only kind 15 reads; every other kind falls into the write branch, so a new execute kind must
     * be matched before else or it will be treated as a write.
     */
    override fun execute(): Any? {
        when (kind) {
            15 -> {
                val task = target as UploadTask
                val item = argument as TransportKey
                // Returns whatever the storage yields for this one key, and that becomes the
                // ActionCallback result.
                return task.storage.read(item)
            }
            else -> {
                val task = target as UploadTask
                // The Iterable<Nothing> cast is unchecked; the elements pass straight to writeAll,
                // and this branch always returns null.
                val items = argument as Iterable<Nothing>
                task.storage.writeAll(items)
                return null
            }
        }
    }

    /**
     * Kinds not matched here, such as 1, 6, 7, 8, 15, 16 and 21, all land in the else branch,
     * which treats value as a package list.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val binding = target as SliderBetFormBinding
                val fragment = argument as AddCommissionPlanActivity
                val message = value as ValidateModel
                // The message is resolved with the activity as the Context, and the resulting text
                // becomes the number field's validation label.
                binding.numberInput.setValidateLabel(ValidateResultFactory.message(fragment, message))
            }
            2 -> {
                val binding = target as DualPanelBinding
                val viewModel = argument as CommissionListFragment
                // Value is ignored. Each date text is cleared and its matching input is emitted as
                // "" straight after, so the views and the fragment's inputs both end on an empty
                // range.
                binding.dateRangeFilter.text2.setText("")
                viewModel.fromDateInput.emit("")
                binding.dateRangeFilter.text4.setText("")
                viewModel.toDateInput.emit("")
            }
            3 -> {
                val fragment = target as ReferralListFragment
                val binding = argument as SearchTabsBinding
                val text = value as String
                // The toast is given a new CallbackDispatcher of kind 2, built from the same
                // binding and fragment, as its follow-up action.
                ViewUtils.showToast(fragment.requireContext(), text, CallbackDispatcher(2, binding, fragment), false)
            }
            4 -> {
                val binding = target as SpinnerButtonBinding
                val fragment_3 = argument as ResetPasswordActivity
                val message_2 = value as ValidateModel
                binding.spinner.setValidateLabel(ValidateResultFactory.message(fragment_3, message_2))
            }
            5 -> {
                val binding = target as InputFormBinding
                val item = argument as InputFormFragment
                val model = value as ValidateModel
                // Fragment cases call requireContext, which throws IllegalStateException if the
                // fragment is detached when the validation result arrives; activity cases pass the
                // activity itself.
                binding.spinner.setValidateLabel(ValidateResultFactory.message(item.requireContext(), model))
            }
            9 -> {
                val binding = target as ButtonInfoRowBinding
                val item2 = argument as BetOneConfirmationActivity
                val total = value as Double
                // The footer total is overwritten on each emission, so the last emitted total is
                // the one shown.
                val totalText = binding.includeList.footerText
                // The currency comes from the session, and format receives its currency code.
                val currency = item2.sessionManager.getCurrency()
                // A null currency object passes a null code to format, because the ?. call
                // short-circuits.
                totalText.text = TextFormatUtil.format(currency?.currency, total)
            }
            10 -> {
                val item3 = target as ArrayList<BetTwoModel>
                val viewModel = argument as BetTwoViewModel
                // Builds 50 rows for indexes 0 through 49: index 0 gets "D", index 1 gets "#", and
                // indexes 2 to 49 get "". For example, index 7 yields BetTwoModel(7, "").
                for (index in 0..49) {
                    val number = when (index) {
                        0 -> "D"
                        1 -> "#"
                        else -> ""
                    }
                    item3.add(BetTwoModel(index, number))
                    // A second BetTwoModel is built for the emission, so the list entry and the
                    // emitted object match in content but are different instances; changing one
                    // does not change the other.
                    viewModel.addedModel.onNext(BetTwoModel(index, number))
                }
            }
            11 -> {
                val fMainMenu = target as AnnouncementListFragment
                val item4 = argument as TabbedPagerBinding
                val selected = value as Int
                // The index is emitted first so that value below reads back the value
                // just selected, which makes the !! non-null.
                val selectedIndex = fMainMenu.selectedIndex
                selectedIndex.emit(selected)
                // The adapter value may be null, and then only the pager moves; no highlight is
                // updated.
                val adapter = fMainMenu.adapter.value as AnnouncementAdapter?
                adapter?.updateSelectedPosition(selected)
                // Set just before the jump, and setCurrentItem with false switches pages without
                // the smooth-scroll animation.
                item4.viewPager.offscreenPageLimit = 1
                val viewPager = item4.viewPager
                viewPager.setCurrentItem((selectedIndex.value!! as Number).toInt(), false)
            }
            12 -> {
                val fragment = target as TabbedFragment
                val item5 = argument as TabsListBinding
                val packageList = value as ArrayList<Package>
                val activity2 = fragment.requireActivity()
                // Pages are added in list order, so page i holds packageList[i]; an empty list
                // adds no pages.
                val pagesAdapter = FragmentTabAdapter(activity2)
                for (item in packageList) {
                    val page = PackageDetailFragment()
                    page.arguments = Bundle().apply {
                        putParcelable("OBJECT", item)
                        // BOOLEAN is false here and true in the else branch; that flag is the only
                        // difference between the page arguments of the two pager builders.
                        putBoolean("BOOLEAN", false)
                    }
                    pagesAdapter.addFragment(page)
                }
                val viewPager = item5.viewPager
                viewPager.adapter = pagesAdapter
                // The mediator is attached only after the adapter is set, because
                // TabLayoutMediator.attach throws IllegalStateException when the ViewPager2 has no
                // adapter.
                TabLayoutMediator(
                    item5.tabLayout,
                    viewPager,
                    AppHelpers()
                ).attach()
                viewPager.requestFocus()
            }
            13 -> {
                val binder = target as OrderDetailBinding
                val item6 = argument as OrderDetailActivity
                // The lazy is read only when a round or win row needs its 12 dp margin converted
                // to pixels.
                val dimenLazy = item6.dimenLazy
                val historyData = value as HistoryData
                binder.idLabelText.setTextViewValue(historyData.idLabel)
                val statusView = binder.statusText
                // Uppercased with Locale.ENGLISH for display and lowercased the same way for the
                // checks, so "Win" shows as "WIN" and still matches "win" whatever the device
                // locale.
                val str = historyData.status?.uppercase(Locale.ENGLISH)
                statusView.setTextViewValue(str)
                val str2 = historyData.status?.lowercase(Locale.ENGLISH)
                // A null status makes str2 null, and null.equals("win") is false, so the view is
                // hidden and later gets the third colour.
                if (!str2.equals("win", ignoreCase = false)) {
                    statusView.visibility = View.GONE
                }
                // Status colours: win or active picks clr_06C034, loss or removed picks
                // clr_FF6262, and anything else, null included, picks clr_FFBD4E.
                if (str2.equals("win", ignoreCase = false) || str2.equals("active", ignoreCase = false)) {
                    statusView.setTextColor(R.color.clr_06C034)
                } else {
                    if (str2.equals("loss", ignoreCase = false) || str2.equals("removed", ignoreCase = false)) {
                        statusView.setTextColor(R.color.clr_FF6262)
                    } else {
                        statusView.setTextColor(R.color.clr_FFBD4E)
                    }
                }
                binder.createdAtText.setTextViewValue(TextFormatUtil.formatDate(historyData.createdAtTimestamp, "yyyy-MM-dd HH:mm:ss"))
                binder.betDateText.setTextViewValue(TextFormatUtil.formatDate(historyData.betDateTimestamp, "EEE, dd/MM"))
                binder.betAmountText.setTextViewValue(TextFormatUtil.formatAmount(historyData.apiBetAmount.toString()))
                // Both containers are emptied first, so binding another record replaces the rows
                // instead of adding to the old ones.
                binder.roundContainer.removeAllViews()
                // A null round list is treated as empty, which leaves the container blank.
                for (roundData in historyData.roundData ?: arrayListOf()) {
                    // Inflated without a parent, so the layout params set below are the only ones
                    // the row has when it is added.
                    val roundView = LayoutInflater.from(item6.activityContext()).inflate(R.layout.item_round_v2, null, false)
                    val tvA1 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a1)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a1))
                    val tvA2 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a2)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a2))
                    val tvA3 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a3)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a3))
                    val tvA4 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a4)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a4))
                    val tvA5 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a5)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a5))
                    val tvA6 = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_a6)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_a6))
                    val tvABC = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_abc)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_abc))
                    val tvBig = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_foot)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_foot))
                    val tvBox = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_box)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_box))
                    val ibox = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.iv_ibox)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.iv_ibox))
                    val tvNumber = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_number)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_number))
                    val tvRetour = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_retour)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_retour))
                    val tvSmall = ViewBindings.findChildViewById<MaterialTextView>(roundView, R.id.tv_small)
                        ?: throw NullPointerException("Missing required view with ID: " + roundView.resources.getResourceName(R.id.tv_small))
                    // The cast requires the root of item_round_v2 to be a LinearLayout; any other
                    // root type throws ClassCastException.
                    val roundLayout = roundView as LinearLayout
                    TextGridBinding(
                        roundLayout, tvA1, tvA2, tvA3, tvA4, tvA5, tvA6, tvABC,
                        tvBig, tvBox, ibox, tvNumber, tvRetour, tvSmall
                    )
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Adds 12 dp of bottom spacing between rows, converted to pixels through the
                    // lazily held helper.
                    params.setMargins(0, 0, 0, dimenLazy.value.dpToPx(12.0F))
                    roundLayout.layoutParams = params
                    // A missing round or number shows "-" through orDefault.
                    tvNumber.text = TextFormatUtil.orDefault(roundData?.number, "-")
                    // The flags are compared with == true, so a null round or a null flag counts
                    // as false when choosing between the win and lose strings.
                    tvRetour.text = TextFormatUtil.choose(item6.getString(R.string.win), item6.getString(R.string.a_lose), roundData?.rv == true)
                    tvBox.text = TextFormatUtil.choose(item6.getString(R.string.win), item6.getString(R.string.a_lose), roundData?.box == true)
                    ibox.text = TextFormatUtil.choose(item6.getString(R.string.win), item6.getString(R.string.a_lose), roundData?.ibox == true)
                    val betType = roundData?.betType
                    tvBig.text = TextFormatUtil.orDefault(betType?.big, "-")
                    tvSmall.text = TextFormatUtil.orDefault(betType?.small, "-")
                    val aData = betType?.a
                    // When the round has no A data, the seven A fields keep the text the inflated
                    // layout gives them.
                    if (aData != null) {
                        tvA1.text = TextFormatUtil.orDefault(aData.a1, "-")
                        tvA2.text = TextFormatUtil.orDefault(aData.a2, "-")
                        tvA3.text = TextFormatUtil.orDefault(aData.a3, "-")
                        tvA4.text = TextFormatUtil.orDefault(aData.a4, "-")
                        tvA5.text = TextFormatUtil.orDefault(aData.a5, "-")
                        tvA6.text = TextFormatUtil.orDefault(aData.a6, "-")
                        tvABC.text = TextFormatUtil.orDefault(aData.abc, "-")
                    }
                    item6.binding.roundContainer.addView(roundLayout)
                }
                binder.winContainer.removeAllViews()
                // The win section is shown only when winData is non-null and has at least one
                // entry.
                ViewUtils.setVisible(binder.winSection, historyData.winData != null && historyData.winData!!.size > 0, false)
                for ((index, winData) in (historyData.winData ?: arrayListOf()).withIndex()) {
                    // The divider is hidden on the last row: with three wins, indexes 0 and 1 show
                    // it and index 2 does not. The !! holds because the loop runs only when
                    // winData is non-null.
                    val shouldShowLine = index != historyData.winData!!.size - 1
                    val winView = LayoutInflater.from(item6.activityContext()).inflate(R.layout.item_win_global, null, false)
                    val tvWinValue = ViewBindings.findChildViewById<MaterialTextView>(winView, R.id.tv_win_value)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.tv_win_value))
                    val viewWinLine = ViewBindings.findChildViewById<View>(winView, R.id.view_winLine)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.view_winLine))
                    val tvWinPool = ViewBindings.findChildViewById<MaterialTextView>(winView, R.id.tv_win_pool)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.tv_win_pool))
                    val tvWinNumber = ViewBindings.findChildViewById<MaterialTextView>(winView, R.id.tv_number)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.tv_number))
                    val ivBanner = ViewBindings.findChildViewById<SimpleDraweeView>(winView, R.id.iv_banner)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.iv_banner))
                    val tvReceiptTag = ViewBindings.findChildViewById<MaterialTextView>(winView, R.id.tv_receiptTag)
                        ?: throw NullPointerException("Missing required view with ID: " + winView.resources.getResourceName(R.id.tv_receiptTag))
                    val winLayout = winView as LinearLayout
                    ResultHeaderBinding(winLayout, tvWinValue, viewWinLine, tvWinPool, tvWinNumber, ivBanner, tvReceiptTag)
                    val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params2.setMargins(0, 0, 0, dimenLazy.value.dpToPx(12.0F))
                    winLayout.layoutParams = params2
                    tvWinNumber.text = winData?.hitNumber
                    val hitAmount = winData?.hitAmount
                    // A null hit amount leaves the value text null; otherwise the amount is
                    // formatted with the session's currency code, as in the bet total.
                    tvWinValue.text = if (hitAmount != null) {
                        val currency = item6.sessionLazy.value.getCurrency()
                        TextFormatUtil.format(currency?.currency, hitAmount)
                    } else {
                        null
                    }
                    ivBanner.setImageURI(winData?.imgUrl)
                    tvReceiptTag.text = winData?.receiptTag
                    tvWinPool.text = winData?.poolSide
                    // Applies the divider decision computed at the top of this iteration.
                    ViewUtils.setVisible(viewWinLine, shouldShowLine, false)
                    item6.binding.winContainer.addView(winLayout)
                }
            }
            14 -> {
                val binding = target as DualInputFormBinding
                val activity = argument as TransferActivity
                val model = value as ValidateModel
                binding.amountEditText.setValidateLabel(ValidateResultFactory.message(activity, model))
            }
            17 -> {
                val binding = target as SelectionFormBinding
                val fragment = argument as SelectionFormFragment
                val model = value as ValidateModel
                binding.spinner.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), model))
            }
            18 -> {
                val binding = target as DetailsFormBinding
                val fragment = argument as DetailsFormFragment
                val model = value as ValidateModel
                binding.spinner.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), model))
            }
            19 -> {
                val fragment = target as GatewayFragment
                val item7 = argument as GatewayFormBinding
                val gateway = value as PaymentGateway
                // The hint is assembled from three string resources and the gateway limits. With
                // "Amount", "Min", "Max" and limits 10 and 500, it reads "Amount (Min 10 / Max
                // 500)".
                val str3 = fragment.getString(R.string.amount)
                val min = fragment.getString(R.string.min)
                val minAmount = gateway.minAmount
                val max = fragment.getString(R.string.max)
                val maxAmount = gateway.maxAmount
                item7.spinner1.setHint("$str3 ($min $minAmount / $max $maxAmount)")
            }
            20 -> {
                val binding = target as SubmitFormBinding
                val fragment = argument as SubmitFormFragment
                val model = value as ValidateModel
                binding.spinner.setValidateLabel(ValidateResultFactory.message(fragment.requireContext(), model))
            }
            22 -> {
                val binding = target as ThreeSpinnerFormBinding
                val activity = argument as ChangePasswordActivity
                val model = value as ValidateModel
                binding.firstSpinner.setValidateLabel(ValidateResultFactory.message(activity, model))
            }
            23 -> {
                val binding = target as ProfileBinding
                val activity = argument as ProfileActivity
                val loginType = value as String
                // These are exact, case-sensitive matches, so any other value, "Google" included,
                // shows the Apple icon.
                if (loginType == "google") {
                    binding.loginTypeImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_google)
                    )
                } else if (loginType == "facebook") {
                    binding.loginTypeImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_facebook)
                    )
                } else {
                    binding.loginTypeImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_apple)
                    )
                }
            }
            else -> {
                // Reached by every kind not matched above. It builds pages like kind 12 but sets
                // BOOLEAN to true and also wires a page-change callback.
                val tabsFragment = target as PackageTabsFragment
                val tabsBinding = argument as TabPagerHeaderBinding
                val packageList = value as ArrayList<Package>
                val activity3 = tabsFragment.requireActivity()
                val pageCallbacks = tabsFragment.pageCallbacks
                val pagesAdapter = FragmentTabAdapter(activity3)
                for (item in packageList) {
                    val page = PackageDetailFragment()
                    page.arguments = Bundle().apply {
                        putParcelable("OBJECT", item)
                        putBoolean("BOOLEAN", true)
                    }
                    pagesAdapter.addFragment(page)
                }
                val viewPager = tabsBinding.viewPager
                viewPager.adapter = pagesAdapter
                // The page callback is emitted before it is read back. That ordering is what keeps
                // value non-null for the cast below.
                pageCallbacks.emit(
                    PackagePageCallback(
                        tabsBinding,
                        tabsFragment,
                        packageList
                    )
                )
                // Unchecked cast: PackagePageCallback must be a ViewPager2.OnPageChangeCallback or
                // this throws. Each pass through this branch registers one more callback on the
                // pager, and none is unregistered here.
                viewPager.registerOnPageChangeCallback(pageCallbacks.value!! as ViewPager2.OnPageChangeCallback)
                TabLayoutMediator(
                    tabsBinding.tabLayout,
                    viewPager,
                    AppHelpers()
                ).attach()
                viewPager.requestFocus()
            }
        }
    }

    /**
     * Cancels the operation first and then runs the argument's action, so the action starts only
     * after cancel has returned.
     */
    override fun onCancel() {
        val operation = target as CancellableOperation
        val action = argument as androidx.fragment.app.j_2
        operation.cancel()
        action.run()
    }

    override fun onComplete(task: Task<Any?>) {
        val viewModel = target as AuthViewModel
        // A null argument leads to a plain login; a non-null one leads to social registration.
        val socialRegisterModel = argument as SocialRegisterModel?
        if (task.isSuccessful) {
            val sessionManager = viewModel.sessionManager
            // put takes the value first and the key second; the result is cast to String? and may
            // be null.
            sessionManager.preferences.put(task.result as String?, SessionManager.FCM_TOKEN)
        }
        if (socialRegisterModel != null) {
            viewModel.registerSocial(socialRegisterModel)
        } else {
            viewModel.login()
        }
    }

    /**
     * The exception is never inspected: the action is scheduled the same way for any failure.
     */
    override fun onFailure(exception: Exception) {
        val bag = target as DisposeBag
        val action = argument as Function0<*>
        // fromCallable emits Unit once. Both the success and the error handler call action, so
        // either outcome runs it exactly once.
        val source = Observable.fromCallable { Unit }
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Both subscribeOn and observeOn use the io scheduler, so action runs on an io thread
        // rather than the main thread.
        val subscribed = source.subscribeOn(scheduler)
        val observed = subscribed.observeOn(scheduler)
        val observer = observed.subscribe({ action() }, { action() })
        // The subscription is added to the bag so it can be disposed together with the bag's other
        // subscriptions.
        LiveDataFactory.addTo(observer, bag)
    }

    /**
     * Kind 7 passes the task to the target along with 0L and the headers; every other kind handles
     * one completed connection task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                val firebaseRemoteContext = target as com.google.firebase.remoteconfig.internal.c_2
                val headers = argument as HashMap<String?, String?>
                firebaseRemoteContext.b(task, 0L, headers)
            }
            else -> {
                val client = target as com.google.firebase.remoteconfig.internal.d_2
                val firebaseTask = argument as Task<HttpURLConnection>
                // status stays null if the task failed or if an IOException came before the
                // response code was read; finally treats a null status as retryable.
                var status: Int? = null
                var resp: HttpURLConnection? = null
                // Whatever happens, the stream is closed and either a retry is scheduled or the error is reported.
                try {
                    // A failed connection task is turned into an IOException, so the catch below
                    // logs it like any network error.
                    if (!firebaseTask.isSuccessful) {
                        throw IOException(firebaseTask.exception)
                    }
                    // client.b is set to true under the client's lock here and back to false in
                    // finally, so it is true only while this block runs.
                    synchronized(client) {
                        client.b = true
                    }
                    resp = firebaseTask.result as HttpURLConnection
                    // Reading responseCode can itself throw IOException, and then status stays
                    // null.
                    val responseCode = resp.responseCode
                    status = responseCode
                    // The locked update and the two calls below run only for 200; any other code
                    // goes straight to finally.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.c = 8
                        }
                        client.o.e(0, com.google.firebase.remoteconfig.internal.e_2.f)
                        client.j(resp).c()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // Runs on every path, including a failure before resp was set, when it
                    // receives null.
                    com.google.firebase.remoteconfig.internal.d_2.b(resp)
                    synchronized(client) {
                        client.b = false
                    }
                    // A null status always counts as retryable and schedules a retry at the client
                    // clock's current time; any real status is decided by the d_2.d check.
                    val retryable = status == null || com.google.firebase.remoteconfig.internal.d_2.d(status)
                    if (retryable) {
                        client.k(Date(client.n.currentTimeMillis()))
                    }
                    // Only a non-null, non-retryable status other than 200 gets here, so both the
                    // %d argument and status!! are non-null.
                    if (!retryable && status != 200) {
                        val defaultMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            status
                        )
                        // For 403 the message is read from the connection's error stream; resp is
                        // non-null because status is only set after resp is assigned.
                        val errorMessage = if (status == 403) {
                            com.google.firebase.remoteconfig.internal.d_2.f(resp!!.errorStream)
                        } else {
                            defaultMessage
                        }
                        client.g(ServerStatusException(status!!, errorMessage, 0))
                    } else {
                        // Reached when the status is retryable or is 200.
                        client.h()
                    }
                }
                // When no exception escapes, the continuation returns an already-completed task
                // with a null result, however the connection ended.
                Tasks.forResult(null)
            }
        }
    }
}
