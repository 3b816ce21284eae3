/*
 * Routes callbacks from several sources into one class: window insets, RxJava streams, an
 * analytics listener, and Play Services task listeners. Each method casts the constructor target
 * to the type it works on. Only accept reads type, which picks the branch and so the target and
 * value types that branch expects; a mismatch throws ClassCastException. Subscribers create their
 * own instances, as DepositFragment2 does with ActionListener(this, 0) for its option list.
 * onSuccess creates a further instance for a follow-up task.
 */
package app.deposit.receipt

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View
import app.bank.viewmodel.HistoryMasterViewModel
import app.callbacks.ApkDownloadErrorHandler
import app.ui.binding.ExpandableCardBinding
import app.ui.binding.FiveSpinnerFormBinding
import app.ui.binding.ProfileBinding
import app.ui.ViewUtils
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.server.response.User
import com.evneren.kinglotto4d.server.response.UserBank
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.L
import com.google.firebase.messaging.p_2
import crashlytics.CrashlyticsCore
import crashlytics.NativeComponent
import io.reactivex.rxjava3.functions.Consumer
import androidx.viewbinding.ViewBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

class ActionListener(val target: Any, val type: Int) : OnApplyWindowInsetsListener,
    Consumer<@JvmSuppressWildcards Any>, AnalyticsSource.AnalyticsListener, OnSuccessListener<@JvmSuppressWildcards Any?>,
    OnCompleteListener<@JvmSuppressWildcards Any> {
    override fun onApplyWindowInsets(
        v: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val target = target as ViewBinding
        // 7: system bars, 8: IME
        val windowInsets = insets.getInsets(7)
        val imeInsets = insets.getInsets(8)
        // The padding from before any insets are applied is stored on the view as a tag, keyed by
        // the binding root's id. It is saved on the first call and reused later, so repeated inset
        // passes add to the original padding instead of stacking. For example, a top padding of 8
        // with a 24 status bar stays 32 on every pass.
        val initialPadding =
            (v.getTag(target.root.id) as? Rect)
                ?: Rect(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    v.paddingBottom
                ).also {
                    v.setTag(
                        target.root.id,
                        it
                    )
                }

        // The bottom takes the larger of the bar and keyboard insets, not their sum. An original
        // bottom of 16 with a 48 navigation bar and an 800 keyboard gives 816; with the keyboard
        // closed it gives 64.
        v.setPadding(
            initialPadding.left + windowInsets.left,
            initialPadding.top + windowInsets.top,
            initialPadding.right + windowInsets.right,
            initialPadding.bottom + maxOf(
                windowInsets.bottom,
                imeInsets.bottom
            )
        )

        // The same insets object is returned unconsumed.
        return insets
    }

    override fun accept(value: @JvmSuppressWildcards Any) {
        // A bare cast such as value as Unit only checks the type and throws on anything else.
        // Types without a branch (3, 4, 5, 7 and above 9) reach else and need a ProfileBinding
        // target.
        when (type) {
            0 -> {
                val target = target as DepositFragment2
                val newDate = value as ArrayList<String>
                // If adapter holds no value, the new list is dropped.
                target.adapter.value?.replaceItems(newDate)
            }

            1 -> {
                val target = target as WalletFragment
                value as Unit
                val intent = Intent(
                    target.requireContext(),
                    WithdrawActivity::class.java
                )

                target.startActivity(intent)
            }

            2 -> {
                val target = target as ExpandableCardBinding
                value as String
                target.label.text = value
            }

            6 -> {
                val target = target as HistoryMasterViewModel
                value as Unit
                target.loadMasterData()
            }

            8 -> {
                val target = target as EditProfileActivity
                // The string value is the message text, and target's packageContext supplies the
                // context. ApkDownloadErrorHandler with type 17 is passed as the dialog callback.
                val dateString = value as String
                val message = target.packageContext
                ViewUtils.showToast(
                    context = message,
                    msg = dateString,
                    dialogCallback = ApkDownloadErrorHandler(target, 17),
                    isCancelable = true
                )
            }

            9 -> {
                val target = target as FiveSpinnerFormBinding
                // Name, mobile and email go into spinners four, five and two; the other spinners
                // are left untouched.
                val userData = value as User
                target.spinnerFour.setEditTextText(userData.name)
                target.spinnerFive.setEditTextText(userData.mobile)
                target.spinnerTwo.setEditTextText(userData.email)

            }

            else -> {
                val target = target as ProfileBinding
                val bankList = value as ArrayList<UserBank>
                // An empty list shows only emptyLayout. A non-empty list shows both bank layouts
                // and fills them from the first bank only.
                ViewUtils.setVisible(target.bankLayout, bankList.isNotEmpty(), false)
                ViewUtils.setVisible(target.bankListLayout, bankList.isNotEmpty(), false)
                ViewUtils.setVisible(target.emptyLayout, bankList.isEmpty(), false)
                if (bankList.isNotEmpty()) {
                    target.bankNameView.setTextViewValue(bankList.firstOrNull()?.bankName)
                    target.bankHolderNameView.setTextViewValue(bankList.firstOrNull()?.bankHolderName)
                    target.bankAccountNoView.setTextViewValue(bankList.firstOrNull()?.bankAccNo)
                }
            }
        }
    }

    override fun handle(nativeComponentDeferredProxy: AnalyticsEvent) {
        val target = target as CrashlyticsCore

        // The debug line appears only when the FirebaseCrashlytics tag is loggable at DEBUG; the
        // component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // get() must yield a NativeComponent, or the cast throws before anything is stored.
        target.nativeComponent.set(nativeComponentDeferredProxy.get() as NativeComponent)
    }

    override fun onComplete(task: Task<@JvmSuppressWildcards Any>) {
        val target = target as L.a_2

        // The task's result or exception is never read; completion alone triggers
        // trySetResult(null) on target.b.
        target.b.trySetResult(null)
    }

    override fun onSuccess(result: @JvmSuppressWildcards Any?) {
        val result = result as CloudMessage?
        val target = target as FirebaseMessaging

        // A null message skips both steps.
        if (result != null) {
            p_2.b(result.intent)

            // onSuccess does not read type, so the listener added here, built with type 4, runs
            // this same method when that data arrives.
            target.d.c.proxiedNotificationData
                .addOnSuccessListener(target.g, ActionListener(target, 4))
        }
    }
}
