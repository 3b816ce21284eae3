/*
 * Routes many unrelated callbacks through one class. The constructor's type picks a branch, and
 * owner and payload are cast to whatever that branch expects, so each instance must be built with
 * matching objects or the cast throws ClassCastException. accept takes Rx emissions and updates
 * bindings, validation messages, toasts, pagers and adapters. onComplete and then react to
 * finished Play services tasks. execute and apply read stored events and their metadata for
 * upload. accept and onComplete switch on type, and unlisted values fall to their else branches,
 * while execute, apply and then ignore type.
 */
package app.callback2

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.support.SessionManager
import app.actions.UpdateDialogFragment
import app.adapter.TextAdapter
import app.auth.RegisterViewModel
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.MultiplierFragment
import app.dispatch.CallbackDispatcher
import app.dispatch.DispatchStore
import app.dispatch.EventKind
import app.dispatch.EventRecord
import app.dispatch.EventSnapshot
import app.dispatch.EventUploader
import app.dispatch.LockGuard
import app.dispatch.ResultRepository
import app.dispatch.SuccessCallback
import app.ui.TextFormatUtil
import app.ui.ValidateResultFactory
import app.lottery.ui.LotteryDataAdapter
import app.lottery.ui.LotteryDataFragment
import app.lottery.ui.LotteryFragment
import app.callbacks.DelegatingCallback
import app.dispatch.QrBitmapBuilder
import app.referral.ui.AffiliateGroupSelectDialog
import app.referral.ui.CommissionListFragment
import app.referral.ui.DateRangeFragment
import app.referral.ui.ReferralListFragment
import app.referral.ui.StringInputDialog
import app.referral.ui.TicketDetailFragment
import app.login.RegisterFragment
import app.screens.FragmentTabAdapter
import app.ui.ViewUtils
import app.screens.AppHelpers
import app.ui.binding.ButtonPairSpinnerBinding
import app.ui.binding.ButtonSpinnerBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.SearchTabsBinding
import app.ui.binding.FiveSpinnerFormBinding
import app.ui.binding.HomeBannerBinding
import app.ui.binding.KeyboardPanelBinding
import app.ui.binding.ListContainerBinding
import app.ui.binding.ThreeChildRowBinding
import app.ui.binding.RecyclerDetailBinding
import app.ui.binding.RefreshPagerBinding
import app.ui.binding.SliderBetFormBinding
import app.ui.binding.SpinnerFormBinding
import app.ui.binding.SpinnerFormBinding2
import app.ui.binding.SpinnerFormBinding3
import app.ui.binding.SpinnerPickerBinding
import app.ui.binding.LinearPanelBinding
import app.ui.binding.SpinnerRecyclerBinding
import app.ui.binding.SpinnerRowBinding
import app.ui.binding.SpinnerFormBinding2 as SwitchFormBinding
import app.ui.binding.ThreeSpinnerFormBinding
import app.ui.binding.FormPanelBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.evneren.kinglotto4d.module.bet.model.BetTwoSelectedIndexModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.response.AffiliateGroupData
import com.evneren.kinglotto4d.server.response.LotteryData
import com.evneren.kinglotto4d.server.response.LotteryResultCover
import com.evneren.kinglotto4d.server.response.WithdrawalMasterDataCover
import com.evneren.kinglotto4d.util.ValidateModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.h_2
import com.google.firebase.remoteconfig.internal.b_2
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

/**
 * owner and payload are untyped and are cast again at every entry point, so type, owner and
 * payload have to be chosen together when an instance is built.
 */
class DispatchCallback(val type: Int, val owner: Any?, val payload: Any?) : Consumer<Any>,
    OnCompleteListener<Any>, SuccessContinuation<Any?, Any>, LockGuard.CriticalAction,
    ResultRepository.DatabaseFunction {

    /**
     * Runs as a LockGuard critical action and returns the uploader store's events for the given
     * SuccessCallback context; type plays no part here.
     */
    override fun execute(): Any? {
        val uploader = owner as EventUploader
        val transportContext = payload as SuccessCallback

        return uploader.store.findEvents(transportContext)
    }

    /**
     * params is cast inside each branch, so the value emitted upstream must have the type that
     * this instance's type code expects.
     */
    override fun accept(params: Any) {

        when (type) {

            0 -> {

                val binding = owner as SliderBetFormBinding
                val activity = payload as AddCommissionPlanActivity

                params as Double

                // Appends a percent sign to the formatted slider value and places the result into
                // the percentage_format template.
                binding.percentTextView.text = activity.getString(R.string.percentage_format, TextFormatUtil.format(null, params) + "%")

            }

            1 -> {

                val binding = owner as SpinnerRowBinding
                val activity = payload as AddNewMemberActivity

                params as ValidateModel

                // Turns the validation model into a message using the activity as context and
                // shows it on the fourth spinner.
                binding.fourthSpinner.setValidateResult(ValidateResultFactory.message(activity, params))
            }

            2 -> {

                val fragment = owner as CommissionListFragment
                val binding = payload as DualPanelBinding

                params as String

                // Shows the emitted message as a toast and passes a CallbackDispatcher with code
                // 1, built from the binding and the fragment, as the toast's callback.
                ViewUtils.showToast(fragment.requireContext(), params, CallbackDispatcher(1, binding, fragment), false)

            }

            3 -> {

                val binding = owner as ButtonPairSpinnerBinding
                val dialog = payload as AffiliateGroupSelectDialog

                params as ValidateModel

                binding.groupSpinnerEditText.setValidateResult(ValidateResultFactory.message(dialog.requireContext(), params))
            }

            4 -> {

                val fragment = owner as ReferralListFragment
                val binding = payload as SearchTabsBinding

                params as String
                // Same toast pattern as case 2, with callback code 4 and the search tabs binding.
                ViewUtils.showToast(fragment.requireContext(), params, CallbackDispatcher(4, binding, fragment), false)

            }

            5 -> {

                val binding = owner as SpinnerRecyclerBinding
                val fragment = payload as TicketDetailFragment

                params as AffiliateGroupData

                // Shows the selected group's name, then loads its commission rates into the
                // fragment's adapter, if that adapter has been created.
                binding.spinner.setEditTextText(params.name)

                val commRateAdapter = fragment.adapter.value
                commRateAdapter?.setData(params.commRateData)

                // This block runs only when the group has a link; otherwise the QR image and link
                // text keep whatever they showed before.
                params.link?.let {

                    // The image view comes from the fragment's own binding, cast to the same type
                    // as the passed binding; viewBinding must be non-null here or !! throws.
                    val imageView = (fragment.viewBinding!! as SpinnerRecyclerBinding).qrImageView

                    // Converts 128 dp to pixels for QrBitmapBuilder's size; on a screen with
                    // density 2.0 this gives 256.
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 128f,
                        fragment.requireContext().resources.displayMetrics
                    ).toInt()
                    // Any exception while building the bitmap falls back to the bg_qr_code
                    // drawable, so the image view is not left stale.
                    try {
                        val qrCode = QrBitmapBuilder(it, size)
                        qrCode.color = -16777216
                        imageView.setImageBitmap(qrCode.createBitmap(0))
                    } catch (e: Exception) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(fragment.resourceHelper.context, R.drawable.bg_qr_code))
                    }

                    // The link text is set after the image attempt, so it still shows when QR
                    // generation failed.
                    binding.linkTextView.text = it
                }

            }

            6 -> {

                val binding = owner as ButtonSpinnerBinding
                val dialog = payload as StringInputDialog

                params as ValidateModel

                binding.inputEditText.setValidateResult(ValidateResultFactory.message(dialog.requireContext(), params))
            }

            7 -> {

                val fragment = owner as DateRangeFragment
                val binding = payload as ThreeChildRowBinding

                params as String

                // Unlike cases 2 and 4, the toast callback here is a DelegatingCallback with code
                // 2 that wraps only the binding.
                ViewUtils.showToast(fragment.requireContext(), params, DelegatingCallback(binding, 2), false)
            }

            8 -> {

                val binding = owner as SwitchFormBinding
                val fragment = payload as RegisterFragment

                params as Boolean
                // Shows the WhatsApp card when the flag is true and hides it otherwise, then asks
                // the fragment to refresh.
                ViewUtils.setVisible(binding.includedForm.whatsappCardView, params, false)
                fragment.refreshView()
            }

            11 -> {

                val binding = owner as KeyboardPanelBinding
                val activity = payload as BetTwoActivity

                params as BetTwoSelectedIndexModel

                // startIndex is the last row index: a totalInput of 4 gives 3, so rows 0 to 3 are
                // visited. A null count or a null selection skips the update entirely.
                val startIndex = params.totalInput?.minus(1)
                val endIndex = params.currentSelectedIndex

                if (startIndex == null || endIndex == null) return
                // Only the selected row is painted orange and focused; every other row is painted
                // grey and loses focus. A totalInput of 0 gives the empty range 0..-1, so nothing
                // changes. getChildAt returns null for indexes past the last child, so child may
                // be null while setRowColor is still called.
                for (i in 0..startIndex) {
                    val child = binding.contentLayout.getChildAt(i)?.findViewById<EditText>(R.id.etAmount)

                    if (endIndex == i) {
                        activity.setRowColor(i, R.color.colorOrange)
                        child?.requestFocus()
                    } else {
                        activity.setRowColor(i, R.color.colorLightGrey500)
                        child?.clearFocus()
                    }
                }

            }

            12 -> {

                val binding = owner as RefreshPagerBinding
                val fragment = payload as LotteryFragment

                params as LotteryResultCover
                // The result layout is shown only for a non-empty list; a null list passes null as
                // the visibility flag.
                ViewUtils.setVisible(binding.resultLayout, params.lotteryData?.isNotEmpty(), false)
                val adapter = FragmentTabAdapter(fragment)
                // Creates one LotteryDataFragment per result, each carrying its LotteryData under
                // the key OBJECT. Pages are added in list order, so tab positions follow the list.
                params.lotteryData?.forEach { res ->
                    val lotteryDataFragment = LotteryDataFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("OBJECT", res)
                    lotteryDataFragment.arguments = bundle
                    adapter.addFragment(lotteryDataFragment)
                }

                // Every emission builds a new adapter and a new mediator, which replace the
                // previous pages rather than merging with them.
                binding.pager.adapter = adapter

                // AppHelpers is passed as the tab configuration strategy, and attach links the
                // tabs to the pager's pages.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.pager,
                    AppHelpers()
                ).attach()

            }

            13 -> {

                val binding = owner as RecyclerDetailBinding
                val fragment = payload as LotteryDataFragment

                params as LotteryData

                binding.logoImageView.setImageURI(params.imgUrl)

                binding.nameTextView.text = params.name

                binding.dateTextView.text = params.date

                binding.number1TextView.text = params.number1

                binding.number2TextView.text = params.number2

                binding.number3TextView.text = params.number3

                // The adapter holders are cast to LotteryDataAdapter? and may hold null before the
                // adapters exist, in which case the prize lists are skipped.
                val participationPrizeAdapter = fragment.participationPrizeAdapter.value as LotteryDataAdapter?

                participationPrizeAdapter?.setData(params.participationPrize)

                val consolidationPrizeAdapter = fragment.consolidationPrizeAdapter.value as LotteryDataAdapter?

                consolidationPrizeAdapter?.setData(params.consolidationPrize)

            }

            14 -> {

                val desc = owner as HomeBannerBinding
                val rootDialog = payload as UpdateDialogFragment

                params as Int

                // params is a string resource id, resolved through the dialog and shown as the
                // description.
                desc.descriptionTextView.text = rootDialog.getString(params)

            }

            15 -> {

                val binding = owner as ListContainerBinding
                val activity = payload as OrderDetailActivity

                params as ArrayList<*>

                // The list section is visible only for a non-empty list. An empty list hides it
                // but still replaces the adapter's items with nothing.
                ViewUtils.setVisible(binding.listLayout.root, params.size > 0, false)

                val adapter = activity.betAdapter.value

                adapter?.replaceItems(params as ArrayList<String>)

            }

            16 -> {

                val activity = owner as WithdrawActivity
                val binding = payload as FormPanelBinding

                params as WithdrawalMasterDataCover

                // Pushes the master data to the activity's subject before touching the form, so
                // other subscribers get it whichever layout ends up visible.
                activity.masterDataInput.onNext(params)

                // The hint changes only when a placeholder is supplied; null keeps the current
                // hint.
                params.withdrawalPlaceholder?.let {
                    binding.spinner.setHint(it)
                }

                // With at least one bank, the bank section, spinner and submit button are shown,
                // and only the first bank's details are displayed. With none, the no-bank layout
                // is shown and the spinner and submit button are hidden, so no withdrawal can be
                // submitted.
                if (params.banks.isNotEmpty()) {
                    binding.bankLayout.visibility = View.VISIBLE
                    binding.noBankLayout.visibility = View.GONE
                    binding.spinner.visibility = View.VISIBLE
                    binding.submitButton.visibility = View.VISIBLE

                    // existing bank
                    binding.bankNameTextView.setTextViewValue(params.banks.firstOrNull()?.bankName)
                    binding.bankHolderNameTextView.setTextViewValue(params.banks.firstOrNull()?.bankHolderName)
                    binding.bankAccNoTextView.setTextViewValue(params.banks.firstOrNull()?.bankAccNo)
                } else {
                    binding.bankLayout.visibility = View.GONE
                    binding.noBankLayout.visibility = View.VISIBLE
                    binding.spinner.visibility = View.GONE
                    binding.submitButton.visibility = View.GONE
                }

            }


            18 -> {

                val binding = owner as ThreeSpinnerFormBinding
                val fragment = payload as MultiplierFragment

                params as ValidateModel

                binding.secondSpinner.setValidateResult(ValidateResultFactory.message(fragment.requireContext(), params))

            }

            19 -> {

                val binding = owner as SpinnerFormBinding3
                val fragment = payload as DepositFragment

                params as String
                // Appends a space and the localized bonus label to the emitted value, so "10"
                // becomes "10" followed by a space and the text_bonus string.
                binding.bonusEditText.setEditTextText(params + " ${fragment.getString(R.string.text_bonus)}")
            }

            23 -> {

                val binding = owner as SpinnerPickerBinding
                val activity = payload as SpinnerPickerActivity

                params as Int
                // params is a string resource id used as the toolbar title.
                binding.toolbarLayout.toolbar.setTitle(activity.getString(params))

            }

            24 -> {

                val binding = owner as LinearPanelBinding
                val activity = payload as SpinnerProviderPickerActivity

                params as Int
                binding.toolbarLayout.toolbar.setTitle(activity.getString(params))

            }

            25 -> {

                val binding = owner as ThreeSpinnerFormBinding
                val activity = payload as ChangePasswordActivity

                params as ValidateModel

                binding.secondSpinner.setValidateResult(ValidateResultFactory.message(activity, params))
            }

            else -> {
                // Every type not matched above, including 9, 10, 17 and 20 to 22, ends up here and
                // expects a FiveSpinnerFormBinding with an EditProfileActivity.
                val binding = owner as FiveSpinnerFormBinding
                val activity = payload as EditProfileActivity

                params as ValidateModel

                binding.spinnerOne.setValidateResult(ValidateResultFactory.message(activity, params))
            }
        }

    }

    /**
     * Runs with an open SQLiteDatabase and gathers at most maxBatchSize events for the criteria's
     * context. It first takes events at the requested priority, then tops up from each other
     * EventKind in enum order until the batch is full.
     */
    override fun apply(snapshotIds: Any): Any {
        val controller = owner as ResultRepository
        val criteria = payload as SuccessCallback
        val now = snapshotIds as SQLiteDatabase
        val count = controller.config
        val eligible = controller.queryEvents(
            now,
            criteria,
            count.maxBatchSize()
        )
        for (kind in EventKind.values()) {
            if (kind != criteria.priority) {
                // needed shrinks as the batch fills. With a maximum of 100 and 60 found at the
                // requested priority, the next kind is asked for at most 40, and once needed
                // reaches 0 the loop stops.
                val needed = count.maxBatchSize() - eligible.size
                if (needed <= 0) {
                    break
                }
                eligible.addAll(
                    controller.queryEvents(
                        now,
                        criteria.withPriority(kind),
                        needed
                    )
                )
            }
        }
        val withMetadata = HashMap<Long, MutableSet<ResultRepository.EventMetaPair>>()
        // Builds the IN clause from the collected ids, so ids 3, 7 and 9 give event_id IN (3,7,9);
        // the comma is skipped after the last id.
        var query = "event_id IN ("
        for (i in 0 until eligible.size) {
            query += (eligible[i] as EventRecord).id()
            if (i < eligible.size - 1) {
                query += ','
            }
        }
        query += ')'
        val metaCursor = now.query(
            "event_metadata", arrayOf(
                "event_id",
                "name",
                "value"
            ), query, null as Array<String?>?, null as String?, null as String?,
            null as String?
        )
        try {
            // Groups the metadata rows by event id, creating a set the first time an id appears.
            while (metaCursor.moveToNext()) {
                val id = metaCursor.getLong(0)
                var metadata: MutableSet<ResultRepository.EventMetaPair>? = withMetadata[id]
                if (metadata == null) {
                    metadata = HashSet<ResultRepository.EventMetaPair>()
                    withMetadata[id] = metadata
                }
                metadata.add(
                    ResultRepository.EventMetaPair(
                        metaCursor.getString(1),
                        metaCursor.getString(2)
                    )
                )
            }
        } finally {
            // Closing the cursor in finally releases it even if reading a row throws.
            metaCursor.close()
        }
        val iter = eligible.listIterator()
        while (iter.hasNext()) {
            val event = (iter.next() as EventRecord)
            // Events without metadata rows are left as they are.
            if (!withMetadata.containsKey(event.id())) {
                continue
            }
            // Copies the record into a builder and adds each metadata name and value pair to it.
            val recordBuilder = event.event().toBuilder()
            for (entry in withMetadata[event.id()]!!) {
                recordBuilder.addMetadata(entry.name, entry.value)
            }

            // Replaces the element in place through the iterator, keeping its id and context, so
            // the returned batch keeps its order.
            iter.set(
                EventSnapshot(
                    event.id(),
                    event.context(),
                    recordBuilder.build()
                )
            )
        }

        return eligible
    }

    override fun onComplete(task: Task<Any>) {


        // Type 9 finishes registration after the FCM token request; all other types forward the
        // task.
        when (type) {
            9 -> {

                val viewModel = owner as RegisterViewModel
                val model = payload as SocialRegisterModel?


                if (task.isSuccessful) {
                    // Set FCM token

                    val token = task.result as String?
                    viewModel.sessionManager.preferences.put(token, SessionManager.FCM_TOKEN)
                }


                // Registration goes ahead even when the token request failed: social registration
                // when a model was given, plain registration otherwise.
                if (model != null) {
                    viewModel.registerSocial(model)
                } else {
                    viewModel.register()
                }
            }

            else -> {
                // Passes the owner, the Intent payload and the completed task to h_2.b.
                h_2.b(owner as h_2, payload as Intent, task)
            }
        }


    }

    /**
     * Ignores the incoming value. It caches a completed Task holding the payload in the store,
     * then returns another completed Task with the same value.
     */
    override fun then(ignored: Any?): Task<Any> {
        val remoteDataStore = owner as DispatchStore
        val networkFirstFetch = payload as b_2

        // The store's monitor guards cachedTask, so other code that locks the same store sees
        // either the old task or the new one.
        synchronized(remoteDataStore) {
            remoteDataStore.cachedTask =
                Tasks.forResult(
                    networkFirstFetch
                )
        }

        return Tasks.forResult(networkFirstFetch)
    }

}
