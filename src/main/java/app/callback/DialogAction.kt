/*
 * Passes each value emitted by an RxJava stream to one of many screens, bindings or view models,
 * chosen by an integer kind fixed at construction. accept casts both target and the emitted value
 * to the types that kind expects. It then updates a view, pushes into a subject, starts an
 * activity or shows a dialog. Each branch relies on the subscriber pairing the kind with a
 * matching target and value type; a mismatch throws ClassCastException when the value arrives. A
 * second entry point, commitContent, treats target as a view and forwards content committed by an
 * input method to it.
 */
package app.callback

import androidx.core.app.ActivityCompat
import affiliate.ReferralCoverViewModel
import affiliate.ReferralCustomNameViewModel
import affiliate.ReferralListViewModel

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.appcompat.widget.j_2

import app.adapter.AnnouncementAdapter
import app.auth.CurrencyViewModel
import app.auth.CurrencyViewModel2
import app.auth.MainViewModel
import app.auth.SettingsViewModel
import app.auth.SpinnerProviderViewModel
import app.callbacks.PooledBitmapAdapter
import app.login.RegisterFragment
import app.lottery.ui.AnnouncementDetailFragment
import app.lottery.ui.AnnouncementListFragment
import app.lottery.ui.AnnouncementPageCallback
import app.ui.adapter.ReferralListAdapter
import app.referral.ui.AffiliateGroupSelectDialog
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment2
import app.referral.ui.TicketDetailFragment
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.manager.ActionType
import app.screens.AppHelpers
import app.ui.ViewUtils
import app.ui.binding.ButtonPairSpinnerBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.FragmentLoginBinding
import app.ui.binding.RefreshPagerBinding
import app.ui.binding.SliderBetFormBinding
import app.ui.binding.SpinnerButtonBinding
import app.ui.binding.SpinnerRowBinding
import app.ui.binding.TabbedPagerBinding
import app.ui.binding.ThreeChildRowBinding

import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.server.response.Announcements
import com.evneren.kinglotto4d.server.response.ConditionData
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import com.evneren.kinglotto4d.server.response.GetCommPlanCover
import com.evneren.kinglotto4d.server.response.ReferralUser
import com.google.android.material.tabs.TabLayoutMediator

import androidx.core.content.ContextCompat

import androidx.core.view.inputmethod.InputContentInfoCompat

import io.reactivex.rxjava3.functions.Consumer

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/**
 * target is held untyped and only kind decides its real type, so one class can back many unrelated
 * subscriptions.
 */
class DialogAction(

    val target: Any,

    val kind: Int

) : Consumer<Any> {


    override

    /**
     * Runs once per emission; any kind without its own branch falls to the final case, which
     * expects a RefreshPagerBinding target and a String to use as its title.
     */
    fun accept(t: Any) {

        when (kind) {

            // Kind 0 forwards the emitted String unchanged into the third button's click subject.
            0 ->

                (target as DialogViewModel)

                    .thirdButtonClickEvent

                    .onNext(t as String)


            // Kinds 11 and 6 ignore the emitted value and only move focus to a date card.
            11 ->

                ViewUtils.focusView((target as ThreeChildRowBinding).header.fromDateCardView)


            26 ->

                (target as BetThreeActivity)

                    .finish()


            // Kind 28 rebuilds the announcement pager from the emitted list. The list adapter gets
            // the items, then one detail fragment per announcement is built, each carrying its
            // item under the OBJECT key.
            28 -> {

                val fragment = target as AnnouncementListFragment

                val list = t as ArrayList<Announcements>

                (fragment.adapter.value as AnnouncementAdapter?)?.replaceItems(list)

                val pageChangeCallback = fragment.pageChangeCallback

                // The fragment's view binding must still exist when the list arrives; !! throws
                // otherwise.
                val binding = fragment.viewBinding!!

                val viewPager = binding.viewPager

                // A new adapter is built on every emission, so each list replaces all earlier
                // pages instead of appending to them.
                val tabAdapter = FragmentTabAdapter(fragment.childFragmentManager, fragment.lifecycle)

                // one detail page per announcement
                for (announcements in list) {

                    val detailFragment = AnnouncementDetailFragment()

                    val bundle = Bundle()

                    bundle.putParcelable("OBJECT", announcements)

                    detailFragment.arguments = bundle

                    tabAdapter.addFragment(detailFragment)

                }

                viewPager.adapter = tabAdapter

                // The new callback goes into the subject first, so value!! on the next line reads
                // this instance and not an older one.
                pageChangeCallback.onNext(AnnouncementPageCallback(fragment))

                viewPager.registerOnPageChangeCallback(pageChangeCallback.value!!)

                // Swiping is turned off, so pages change only through the tab layout or code.
                viewPager.isUserInputEnabled = false

                // attach must come after the adapter assignment, because TabLayoutMediator throws
                // if the pager has no adapter; AppHelpers is passed as the tab configuration
                // strategy.
                TabLayoutMediator(binding.tabLayout, viewPager, AppHelpers()).attach()

            }

            6 -> {

                ViewUtils.focusView((target as DualPanelBinding).dateRangeFilter.toDateCardView)

            }

            // Kind 7 ignores the value and closes the group dialog, allowing state loss so it does
            // not throw after the host has saved its state.
            7 -> {

                (target as AffiliateGroupSelectDialog)

                    .dismissAllowingStateLoss()

            }

            8 -> {

                (target as ButtonPairSpinnerBinding)

                    .firstInput

                    .setEditTextText(t as String)

            }

            // Kind 9 opens the commission plan screen with the emitted cover under the OBJECT
            // extra.
            9 -> {

                val fragment = target as TicketDetailFragment

                val cover = t as GetCommPlanCover

                val intent = Intent(fragment.requireContext(), AddCommissionPlanActivity::class.java)

                intent.putExtra("OBJECT", cover)

                fragment.startActivity(intent)

            }

            // Kind 23 treats the emitted Int as a spinner position. It packs the position with the
            // provider's current spinnerType, which is null when the provider has no value yet,
            // into a SpinnerOutputModel. That model is posted as a SPINNER_SELECTION event before
            // finishEvent fires, so listeners get the choice before the screen is asked to close.
            23 -> {

                val viewModel = target as SpinnerProviderViewModel

                val position = t as Int

                val eventManager = viewModel.eventManager

                val actionType = ActionType.SPINNER_SELECTION

                val intent = Intent()

                val spinnerType = viewModel.spinnerProvider.value?.spinnerType

                intent.putExtra("OBJECT", SpinnerOutputModel(spinnerType, position))

                eventManager.post(ActionEvent(actionType, intent))

                viewModel.finishEvent.onNext(Unit)

            }

            // Kind 5 switches whether commission rows can be selected; nothing happens if no
            // adapter is held yet.
            5 -> {

                val fragment = target as CommissionListFragment

                val selected = t as Boolean

                fragment.adapterHolder.value?.selectable = selected

            }



            // Kinds 24 and 14 ignore the value and only trigger a member status load or a refresh.
            24 ->

                (target as MainViewModel)

                    .getMemberStatus()



            14 ->

                (target as ReferralCustomNameViewModel)

                    .refreshEvent

                    .onNext(Unit)





            // Kind 13 emits the selected user's id as a rename request; nothing is emitted when no
            // user is selected or the id is null.
            13 -> {

                val viewModel = target as ReferralListViewModel

                viewModel.selectedUser.value?.userId

                    ?.let { viewModel.renameEvent.onNext(it) }

            }



            // Kind 12 emits the current referrer link as a message; nothing is emitted when there
            // is no cover state or link.
            12 -> {

                val viewModel = target as ReferralCoverViewModel

                viewModel.coverState.value?.referrerLink

                    ?.let { viewModel.messageEvent.onNext(it) }

            }



            // Kind 17 shows the emitted currency's mobile code and flag as the phone prefix.
            17 -> {

                val currency = t as Currency

                (target as SpinnerButtonBinding)

                    .spinner

                    .setMobilePrefix(currency.mobileCode, currency.flag)

            }





            4 ->

                (target as SpinnerRowBinding)

                    .firstSpinner

                    .setEditTextText((t as GetAffiliateGroupData).name)





            19 ->

                (target as FragmentLoginBinding)

                    .currencyEditText

                    .setOtpPrefixLabel(t as String)





            // Kind 16 checks the notification permission first. On API 33 and above that
            // permission needs a runtime grant. If it is not granted, the method requests it with
            // request code 1 and returns without emitting, so messageRelay fires here only on
            // older APIs or when the grant already holds.
            16 -> {

                val activity = target as CustomSplashScreenActivity

                if (Build.VERSION.SDK_INT >= 33) {

                    if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {

                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 1)

                        return

                    }

                }

                activity.messageRelay.onNext(Unit)

            }





            // Kind 25 shows a common dialog whose title, message and button labels come from
            // string resources. The emitted Int goes to the PooledBitmapAdapter passed with it,
            // together with the activity and the constant 2.
            25 -> {

                val activity = target as BetOneConfirmationActivity

                val integer = t as Int

                val supportFragmentManager = activity.supportFragmentManager

                val title = activity.getString(2131821081)

                val message = activity.getString(2131821080)

                val positiveLabel = activity.getString(2131821177)

                val negativeLabel = activity.getString(2131820678)

                ViewUtils.showDialog(

                    supportFragmentManager,

                    CommonDialogModel(title, message, positiveLabel, negativeLabel, 2131165547, false),

                    PooledBitmapAdapter(2, activity, integer)

                )

            }



            // Kind 22 fans one SpinnerModel out into four subjects in a fixed order: the model,
            // its label as text, its id as Int, then its code.
            22 -> {

                val viewModel = target as SettingsViewModel

                val model = t as SpinnerModel

                viewModel.selectedSpinner.onNext(model)

                viewModel.selectedLabel.onNext(model.label.toString())

                // A null id skips selectedId, which then keeps whatever value it held before.
                model.id?.let { viewModel.selectedId.onNext(it.toInt()) }

                viewModel.selectedCode.onNext(model.code)

            }





            // Kind 2 marks the emitted position as selected in the plan adapter, if one is held.
            2 -> {

                val activity = target as AddCommissionPlanActivity

                val integer = t as Int

                activity.planAdapter.value?.setSelectedItem(integer)

            }



            // Kind 20 pushes currencies only when master data exists and has a currency list.
            20 -> {

                val viewModel = target as CurrencyViewModel

                viewModel.sessionManager.getMasterData()?.currencyList

                    ?.let { viewModel.currencies.onNext(it) }

            }



            // Kind 18 opens the emitted String as a URI with the VIEW action, letting the system
            // pick the app that handles it.
            18 -> {

                val uri = Uri.parse(t as String)

                (target as RegisterFragment)

                    .startActivity(Intent("android.intent.action.VIEW", uri))

            }

            // Kind 15 restarts at the splash screen in a cleared task, so Back cannot return to
            // the currency screen.
            15 -> {

                val activity = target as CurrencyActivity

                val intent = Intent(activity, CustomSplashScreenActivity::class.java)

                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224)

                activity.startActivity(intent)

            }

            // Kind 3 opens the spinner picker and passes the emitted model under OBJECT.
            3 -> {

                val activity = target as AddNewMemberActivity

                val model = t as SpinnerModel

                val intent = Intent(activity, SpinnerPickerActivity::class.java)

                intent.putExtra("OBJECT", model)

                activity.startActivity(intent)

            }

            // Kind 21 pushes the emitted String into the token subject.
            21 -> {

                val s = t as String

                (target as CurrencyViewModel2)

                    .token

                    .onNext(s.toString())

            }



            // Kind 1 fills three edit texts with the emitted condition values, each shown through
            // toString.
            1 -> {

                val binding = target as SliderBetFormBinding

                val data = t as ConditionData

                binding.minimumDepositEditText.setText(data.activeMemberMinimumDeposit.toString())

                binding.validTurnoverEditText.setText(data.activeMemberValidTurnover.toString())

                binding.activeMembersCommissionEditText.setText(data.totalCommissionActiveMembers.toString())

            }

            // Kind 10 replaces the referral list items with the emitted list, if an adapter is
            // held.
            10 -> {

                val fragment = target as ReferralListFragment2

                val list = t as ArrayList<ReferralUser?>

                fragment.adapter.value?.setItems(list)

            }

            else -> {

                (target as RefreshPagerBinding)

                    .titleText

                    .setText(t as String)

            }

        }

    }





    /**

     * Commits content from the IME to the target view. On API 25 and above it first

     * requests the read permission when the flags ask for it and passes the content info on in the extras.

     */

    fun commitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {

        // Here target must be the view that receives the content; any other target fails this
        // cast.
        val target = target as j_2

        val sdkInt = Build.VERSION.SDK_INT

        // opts is never changed; when extras must be added, a copy or a new Bundle is made, so the
        // caller's bundle stays as it was.
        var extras = opts

        // flag 1: grant read URI permission
        if (sdkInt >= 25 && (flags and 1) != 0) {

            // If the permission request throws, the content is rejected and false is returned
            // before anything reaches the view.
            try {

                inputContentInfoCompat.requestPermission()


            } catch (e: Exception) {

                Log.w(

                    "InputConnectionCompat",

                    "Can't insert content from IME; requestPermission() failed",

                    e,

                )

                return false


            }


            // On API 25 and above unwrap gives the platform content info. It is stored in the
            // extras so a receiver can read it from there.
            val token = inputContentInfoCompat.unwrap() as Parcelable?

            extras = if (extras == null) Bundle() else Bundle(extras)

            extras.putParcelable(

                "androidx.core.view.extra.INPUT_CONTENT_INFO",

                token

            )

        }

        val impl = inputContentInfoCompat

        // The clip holds a single item, the content URI, under the description supplied by the
        // input method.
        val contentClip = ClipData(

            impl.description,

            ClipData.Item(impl.contentUri)

        )

        // source 2: input method
        val builder = ContentInfoCompat.Builder(contentClip, 2)

        // The link URI may be null, in which case the payload carries no link.
        builder.setLinkUri(impl.linkUri)


        builder.setExtras(extras)

        // performReceiveContent returns the part of the payload the view did not consume, so null,
        // and a true result, means the view took all of it.
        val result = ViewCompat.performReceiveContent(target, builder.build()) == null

        return result

    }

}
