/*
 * Bundles many unrelated callbacks into one class: kind picks a branch, and inside that branch
 * target and argument are cast to the objects it needs. A mismatched trio therefore fails with
 * ClassCastException only when the callback fires, not when it is built. accept handles values
 * pushed from Rx streams into screens, such as validation messages, list refreshes, QR rendering,
 * bulk bet text and profile fields. f resolves a value from the passed container, and then reacts
 * to a finished Task. a and b ignore kind entirely. Apart from the three constructor values,
 * nothing is kept between calls.
 */
package app.callback2

import com.evneren.kinglotto4d.server.response.RoundData
import android.content.Context
import android.graphics.Color
import android.os.Trace
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions.UpdateDialogFragment
import adapters.PoolProviderAdapter
import adapters.RoundAdapter
import app.bet.BetTwoViewModel
import app.bet.handlers.ProviderClickAction
import app.dispatch.CallbackDispatcher
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.DepositFragment2
import app.deposit.receipt.HistoryFragment
import app.deposit.receipt.MultiplierFragment
import app.deposit.receipt.ReceiptUploadFragment
import app.deposit.receipt.WalletFragment
import app.dispatch.QrBitmapBuilder
import app.callbacks.DelegatingCallback
import app.login.RegisterFragment
import app.lottery.ui.LotteryFragment
import app.referral.ui.CommissionListFragment
import app.referral.ui.DateRangeFragment
import app.referral.ui.ReferralListFragment
import app.referral.ui.ShareFragment
import app.screens.BaseBindingFragment2
import app.screens.BaseListAdapter
import app.ui.binding.BetPanelBinding
import app.ui.binding.ButtonInfoRowBinding
import app.ui.binding.DualInputFormBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.DualPanelTwoBinding
import app.ui.binding.ExpandableCardBinding
import app.ui.binding.HomeBannerBinding
import app.ui.binding.LinearPanelBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.RefreshPagerBinding
import app.ui.binding.SearchTabsBinding
import app.ui.binding.FragmentShareBinding as ShareBinding
import app.ui.binding.SliderBetFormBinding
import app.ui.binding.SpinnerFormBinding
import app.ui.binding.SpinnerFormBinding2
import app.ui.binding.SpinnerFormBinding3
import app.ui.binding.SpinnerRowBinding
import app.ui.binding.ThreeChildRowBinding
import app.ui.binding.ThreeSpinnerFormBinding
import app.ui.LiveDataFactory
import app.ui.TextFormatUtil
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import com.evneren.kinglotto4d.base.PoolProviderModel
import com.evneren.kinglotto4d.base.SpinnerProviderModelListData
import com.evneren.kinglotto4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import com.evneren.kinglotto4d.server.response.Product
import com.evneren.kinglotto4d.server.response.ReferralCover
import com.evneren.kinglotto4d.server.response.User
import com.evneren.kinglotto4d.util.ValidateModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.y_2
import java.util.Date
import java.util.Locale
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared callback object; [kind] selects what is done with [target] and [argument].
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Consumer<Any?>, Z4.d_2<Any?>, Continuation<Any?, Any?>,
    z5.a_2.a_3<Any?>, d4.b_2.a_2<Any?> {

    /**
     * Ignores kind and casts target and argument directly, so it only works on instances built
     * with a b4.i_2 target and a String-to-Int map argument. It always returns null.
     */
    override fun a(): Any? {
        val resultRepository = target as b4.i_2
        @Suppress("UNCHECKED_CAST")
        val values = argument as HashMap<String, Int>

        // Each entry is forwarded as its value widened to Long, the fixed INVALID_PAYLOD constant,
        // and its key, in the map's iteration order rather than insertion order. An empty map
        // makes no calls.
        values.forEach { (key, value) ->
            resultRepository.i.a(
                value.toLong(),
                Y3.c_2.a_2.INVALID_PAYLOD,
                key
            )
        }
        return null
    }

    override fun accept(it: Any?) {
        // Each branch casts target, argument and the emitted value to fixed types. Any kind
        // without a branch of its own falls through to the profile branch at the end, including
        // the kinds that only f or then handle.
        when (kind) {
            0 -> {
                val binding = target as SliderBetFormBinding
                val context = argument as AddCommissionPlanActivity

                val value = it as Double

                // A literal percent sign is appended to the formatted number before it is
                // substituted into the string resource. For example, 12.5 is passed as
                // TextFormatUtil's text for 12.5 followed by "%".
                binding.rateTextView.text =
                    context.getString(2131820811, TextFormatUtil.format(null, value) + "%")
            }

            1 -> {
                val binding = target as SpinnerRowBinding
                val context = argument as AddNewMemberActivity

                val model = it as ValidateModel

                binding.firstSpinner.setValidateError(
                    ValidateResultFactory.message(context, model)
                )
            }

            2 -> {
                val fragment = target as CommissionListFragment
                val binding = argument as DualPanelBinding

                val message = it as String

                // The third argument is a CallbackDispatcher of kind 3 that holds this same
                // binding and fragment, and the trailing false is passed through unchanged.
                ViewUtils.showToast(
                    fragment.requireContext(),
                    message,
                    CallbackDispatcher(3, binding, fragment),
                    false,
                )

            }

            3 -> {
                val binding = target as SearchTabsBinding
                val fragment = argument as ReferralListFragment

                // Clearing alternates between text and subject, so searchSubject subscribers see
                // text2 already empty while text4 still holds its old text.
                binding.dateFilter.text2.text = ""
                fragment.searchSubject.onNext("")
                binding.dateFilter.text4.text = ""
                fragment.resetSubject.onNext("")
            }

            4 -> {
                val binding = target as ShareBinding
                val fragment = argument as ShareFragment

                val result = it as ReferralCover
                // The link text is set even when the link is null, but the QR block below runs
                // only for a non-null link.
                binding.referrerLinkTextView.text = result.referrerLink

                result.referrerLink?.let { referrerLink ->
                    val pixels = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        128.0f,
                        fragment.requireContext().resources.displayMetrics
                    ).toInt()

                    val qrGenerator = QrBitmapBuilder(referrerLink, pixels)
                    try {
                        qrGenerator.color = Color.RED

                        val sp2f = fragment.dimensionHelper.dpToPx(2.0f)

                        val bitmap = qrGenerator.createBitmap(sp2f)
                        (fragment.viewBinding!! as ShareBinding).qrCodeImageView.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        // Any exception while building or setting the bitmap is printed, and the
                        // image falls back to a fixed drawable resource.
                        e.printStackTrace()
                        (fragment.viewBinding!! as ShareBinding).qrCodeImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.resourceHelper.context,
                                2131165645
                            )
                        )
                    }
                }
            }

            5 -> {
                val fragment = target as DateRangeFragment
                val binding = argument as ThreeChildRowBinding

                val message = it as String

                // Follows the same pattern as kind 2, but the third argument is a
                // DelegatingCallback with mode 1 built on the row binding.
                ViewUtils.showToast(
                    fragment.requireContext(),
                    message,
                    DelegatingCallback(binding, 1),
                    false,
                )
            }

            6 -> {
                val binding = target as SpinnerFormBinding2
                val fragment = argument as RegisterFragment

                val model = it as ValidateModel

                binding.firstSpinner.setValidateLabel(
                    ValidateResultFactory.message(fragment.requireContext(), model)
                )
            }

            9 -> {
                val binding = target as ButtonInfoRowBinding
                val context = argument as BetOneConfirmationActivity

                val list = it as ArrayList<RoundData?>
                // An empty list shows emptyLayout. The adapter is read from the activity's subject
                // and may be absent, in which case only visibility changes.
                ViewUtils.setVisible(binding.emptyLayout, list.isEmpty(), false)

                val adapter = context.adapterSubject.value as RoundAdapter?
                adapter?.replaceItems(list)
            }

            10 -> {
                // target is a list this branch appends to. Every row is appended and also emitted
                // on addedModel with the same index and text, so the list and the stream stay in
                // step.
                val listBetTwo = target as ArrayList<BetTwoModel>
                val viewModel = argument as BetTwoViewModel
                val listBetTwoDataProcessor = viewModel.addedModel

                val data = it as String
                // split keeps empty pieces, so "a\n" yields two rows with the second blank, and an
                // empty string yields a single blank row.
                val dataList = data.split("\n")

                // Fewer than 50 lines are padded with empty rows up to 25;
                // otherwise every index from 50 on is reported first.
                if (dataList.size < 50) {
                    var x = 0
                    for (y in dataList) {
                        listBetTwo.add(
                            BetTwoModel(
                                x,
                                y
                            )
                        )
                        listBetTwoDataProcessor.onNext(
                            BetTwoModel(
                                x,
                                y
                            )
                        )
                        x++
                    }
                    // With 3 lines, rows 0 to 2 carry text and rows 3 to 24 are blank, 25 rows in
                    // all. With 30 lines this range is empty and only the 30 text rows exist.
                    for (z in dataList.size..24) {
                        listBetTwo.add(BetTwoModel(z, ""))
                        listBetTwoDataProcessor.onNext(BetTwoModel(z, ""))
                    }
                } else {
                    // With 53 lines, this emits 50, 51 and 52 on overLimitIndex, and all 53 lines
                    // are still added below with indices 0 to 52.
                    for (m in 50 until dataList.size) {
                        viewModel.overLimitIndex.onNext(m)
                    }

                    var v = 0
                    for (m in dataList) {
                        listBetTwo.add(
                            BetTwoModel(
                                v,
                                m
                            )
                        )
                        listBetTwoDataProcessor.onNext(
                            BetTwoModel(
                                v,
                                m
                            )
                        )
                        v++
                    }
                }
            }

            12 -> {
                val binding = target as RefreshPagerBinding
                val fragment = argument as LotteryFragment

                val product = it as ArrayList<Product>
                // contentLayout is shown only when there are products, but the adapter receives
                // the list either way.
                ViewUtils.setVisible(binding.contentLayout, product.isNotEmpty(), false)
                fragment.productAdapter.replaceItems(product)
            }

            13 -> {
                val dialog = target as UpdateDialogFragment
                val binding = argument as HomeBannerBinding

                val value = it as String

                binding.versionTextView.text = dialog.getString(2131820608, value)
            }

            15 -> {
                val binding = target as DualInputFormBinding
                val activity = argument as TransferActivity

                val model = it as ValidateModel

                binding.mobileEditText.setValidateError(
                    ValidateResultFactory.message(activity, model)
                )
            }

            17 -> {
                val binding = target as BetPanelBinding
                val fragment = argument as MultiplierFragment

                val model = it as ValidateModel

                binding.spinnerEditText.setValidateError(
                    ValidateResultFactory.message(fragment.requireContext(), model)
                )
            }

            18 -> {
                val binding = target as ListPanelBinding
                val fragment = argument as ReceiptUploadFragment

                val product = it as Product

                // The product name and the resource text are joined with a single space.
                binding.productTextView.text = product.name + " " + fragment.getString(2131821170)
            }

            19 -> {
                val fragment = target as HistoryFragment
                val binding = argument as DualPanelTwoBinding

                val message = it as String

                ViewUtils.showToast(
                    fragment.requireContext(),
                    message,
                    CallbackDispatcher(7, binding, fragment),
                    false,
                )
            }

            20 -> {
                val binding = target as SpinnerFormBinding3
                val fragment = argument as DepositFragment

                val model = it as ValidateModel

                binding.spinner1.setValidateError(
                    ValidateResultFactory.message(
                        fragment.requireContext(),
                        model
                    )
                )
            }

            21 -> {
                val binding = target as SpinnerFormBinding
                val fragment = argument as DepositFragment2

                val result = it as String

                // The emitted text and the resource text are joined with a single space, as in
                // kind 18.
                binding.nameTextView.text = result + " " + fragment.getString(2131821170)
            }

            22 -> {
                val binding = target as ExpandableCardBinding
                val fragment = argument as WalletFragment

                val result = it as Boolean

                // The emitted Boolean is passed to accountStore.getDrawable together with two
                // drawable ids, and that method decides which id applies to true.
                binding.arrowImageView.setImageDrawable(
                    fragment.accountStore.getDrawable(
                        2131165554,
                        result,
                        2131165555
                    )
                )
            }

            24 -> {
                val binding = target as LinearPanelBinding
                val activity = argument as SpinnerProviderPickerActivity

                val spinner = it as ArrayList<SpinnerProviderModelListData?>
                // The container is emptied first, so a repeated emission replaces the rows instead
                // of duplicating them. Rows are rebuilt in list order.
                binding.containerLayout.removeAllViews()
                for (index in spinner.indices) {
                    // The row is inflated without a parent, so it is attached only by the addView
                    // call below.
                    val viewItem = activity.layoutInflater.inflate(
                        2131427504,
                        null,
                        false
                    )

                    // Id reported when a required child view is missing.
                    var missingId = 2131231499
                    // Three child views are checked in turn, and missingId always holds the id
                    // currently being checked, so the exception names the first one absent. Only
                    // when all three exist is the row wired and added, and continue skips the
                    // throw.
                    if (ViewBindings.findChildViewById<View>(viewItem, 2131231499) != null) {
                        missingId = 2131231501
                        val providerOuterView = ViewBindings.findChildViewById<View>(viewItem, 2131231501)
                        if (providerOuterView != null) {
                            missingId = 2131231519
                            val rvImages = ViewBindings.findChildViewById<RecyclerView>(viewItem, 2131231519)
                            if (rvImages != null) {
                                val clRoot = viewItem as ConstraintLayout

                                LiveDataFactory.bindClick(
                                    providerOuterView,
                                    activity.disposableBag,
                                    ProviderClickAction(activity, index, 1)
                                )

                                val imageAdapter: BaseListAdapter<PoolProviderModel> = PoolProviderAdapter()
                                rvImages.adapter = imageAdapter

                                // Null images are filtered out. A null list entry or a null
                                // poolImage passes null to replaceItems.
                                imageAdapter.replaceItems(
                                    spinner[index]?.poolImage?.filterNotNull()?.let { list -> ArrayList(list) }
                                )

                                binding.containerLayout.addView(clRoot)
                                continue
                            }
                        }
                    }
                    // Reached only when a lookup failed. The throw aborts the whole loop, so rows
                    // after the bad one are never added, while rows already added stay in the
                    // container.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(viewItem.resources.getResourceName(missingId))
                    )
                }

            }

            25 -> {
                val binding = target as ThreeSpinnerFormBinding
                val activity = argument as ChangePasswordActivity

                val model = it as ValidateModel

                binding.thirdSpinner.setValidateError(
                    ValidateResultFactory.message(activity, model)
                )
            }

            else -> {
                val binding = target as ProfileBinding
                val activity = argument as ProfileActivity

                val user = it as User

                binding.profileLayout.visibility = View.VISIBLE
                // packageType is notified only for a non-null package name, and this happens
                // before any text field is filled.
                user.packageName?.apply {
                    activity.packageType.onNext(this)
                }

                // userId receives the raw username, while the fields below substitute "-" for
                // missing values.
                binding.userIdTextView.setTextViewValue(user.username)
                // The first letter is title-cased in the default locale, so "gold" becomes "Gold".
                // Because let follows the safe call, a null package name still reaches getString
                // as a null argument.
                binding.packageTextView.text = user.packageName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }.let { activity.getString(2131821066, it) }

                binding.usernameTextView.text =
                    TextFormatUtil.orDefault(user.username, "-")
                binding.nameTextView.setTextViewValue(TextFormatUtil.orDefault(user.name, "-"))

                binding.emailTextView.setTextViewValue(TextFormatUtil.orDefault(user.email,
                    "-"))
                binding.dobTextView.setTextViewValue(TextFormatUtil.orDefault(user.dob,
                    "-"))

                binding.genderTextView.setTextViewValue(
                    if (user.gender.isNullOrEmpty()) "-" else activity.getString(
                        if (user.gender == "m") 2131820900 else 2131820802
                    )
                )
            }
        }
    }

    /**
     * Ignores kind and hands the same provider to target first, then to argument. If target's b
     * throws, argument's b is never called.
     */
    override fun b(provider: z5.b_2<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val first = target as z5.a_2.a_3<Any?>
        @Suppress("UNCHECKED_CAST")
        val second = argument as z5.a_2.a_3<Any?>
        first.b(provider)
        second.b(provider)
    }

    override fun f(container: Z4.u_2): Any? {
        // Kind 7 resolves a Context from the container, passes it through app.c, and wraps the
        // result with the class name in I5.a_2. Every other kind delegates to logger.f.f inside a
        // Trace section named by target.
        when (kind) {
            7 -> {
                val className = target as String
                val app = argument as I5.e_2.a_2

                val firebaseApp = app.c(container.a(Context::class.java))
                return I5.a_2(className, firebaseApp)
            }

            else -> {
                val name = target as String
                val logger = argument as Z4.a_2<*>

                try {
                    Trace.beginSection(name)
                    return logger.f.f(container)
                } finally {
                    // Because endSection sits in finally, the section is closed even when the
                    // delegate throws, which keeps beginSection and endSection paired on this
                    // thread.
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The task is returned unchanged whatever the outcome, so a following continuation sees the
     * original result or failure.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            8 -> {
                val fetcher = target as com.google.firebase.remoteconfig.internal.c_2
                val fetchTime = argument as Date

                // The status written is -1 together with the fetch time on success, 2 for a J5.j_2
                // failure, and 1 for any other failure. A failed task with no exception writes
                // nothing.
                if (task.isSuccessful()) {
                    val metadataClient = fetcher.h
                    // Each write holds the lock object b of fetcher.h while editing its store a,
                    // and apply queues the change instead of waiting for it.
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit()
                            .putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis",
                                fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.getException()
                    if (exception != null) {
                        if (exception is J5.j_2) {
                            val metadataClient2 = fetcher.h
                            synchronized(metadataClient2.b) {
                                metadataClient2.a.edit().putInt("last_fetch_status",
                                    2).apply()
                            }
                        } else {
                            val metadataClient3 = fetcher.h
                            synchronized(
                                metadataClient3.b
                            ) {
                                metadataClient3.a.edit().putInt("last_fetch_status",
                                    1).apply()
                            }
                        }
                    }
                }
            }

            else -> {
                val subscriber = target as y_2
                val tag = argument as String

                // The tag is removed from subscriber.b while holding the subscriber's own monitor.
                synchronized(subscriber) {
                    subscriber.b.remove(tag)
                }
            }
        }

        return task
    }

}
