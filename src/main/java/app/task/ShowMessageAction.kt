/*
 * Holds one deferred action until run() is called, with kind choosing the branch and target and
 * payload cast to whatever that branch needs. The branches hand a config value to a callback,
 * store a value once while swapping out a listener under a lock, finish a scheduled job, complete
 * a task source, force a send and release a latch, or show dialogs and toasts from activities and
 * fragments. Nothing carries over between runs. A wrong target or payload type throws
 * ClassCastException only when run() executes, not at construction.
 */
package app.task

import app.referral.ui.ReferralUserDialog
import app.screens.BaseActivity
import app.screens.BaseBindingFragment
import app.screens.BaseBindingFragment2
import app.screens.BaseBottomSheetFragment
import app.ui.ViewUtils
import com.appsflyer.internal.AFj1sSDK
import com.appsflyer.internal.AFj1tSDK
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.DialogMessageModel
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.o_2
import f5.r_2
import f5.x_2
import N5.f_2
import N5.c_2
import Z4.s_2
import V3.u_2
import V3.v_2
import Z3.a_2
import z5.b_2
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import java.util.concurrent.CountDownLatch

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [payload].
 */
class ShowMessageAction(val kind: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 always passes the fixed key "app_config"; only the payload varies.
            0 -> (target as BiConsumer<String, com.google.firebase.remoteconfig.internal.b_2>)
                .accept("app_config", payload as com.google.firebase.remoteconfig.internal.b_2)
            1 -> (target as f_2).a(payload as c_2)
            2 -> {
                val holder = target as s_2
                val e = payload as b_2<Any?>
                // holder.b must still be the sentinel s_2.d, so a second run on the same holder
                // throws before the lock is taken.
                if (holder.b !== s_2.d) throw IllegalStateException("provide() can be called only once.")
                var listener: z5.a_2.a_3<Any?>? = null
                // The listener is read and cleared and the value is stored inside one block locked
                // on holder, so other code that also locks holder sees either the old state or the
                // new one, never a mix.
                synchronized(holder) {
                    listener = holder.a
                    holder.a = null
                    holder.b = e
                }
                // The listener is called after the lock is released, so its callback never runs
                // while holding holder's monitor; !! throws if no listener was stored.
                listener!!.b(e)
            }
            3 -> {
                val jobService = target as JobInfoSchedulerService
                val params = payload as JobParameters
                // The false argument tells JobScheduler the job is done and does not need to be
                // rescheduled.
                jobService.jobFinished(params, false)
            }
            4 -> AFj1sSDK.c(target as AFj1sSDK, payload as Runnable)
            5 -> AFj1tSDK.a(target as AFj1tSDK, payload as Context)
            6 -> (target as k_2).a(payload as Intent)
            7 -> {
                val task = target as o_2
                val src = payload as TaskCompletionSource<Any?>
                try {
                    // Any Exception from task.a() goes into the task source instead of escaping
                    // run(), so the source is completed either way.
                    src.setResult(task.a())
                } catch (e: Exception) {
                    src.setException(e)
                }
            }
            8 -> (target as r_2).c(payload as String, false)
            9 -> (target as x_2).a(payload as n5.e_2)
            10 -> {
                val sender = target as m5.c_2
                val latch = payload as CountDownLatch
                try {
                    // Every exception in this block is swallowed so that latch.countDown() always
                    // runs and a thread waiting on the latch is released.
                    val transport = sender.h
                    // Only a transport of type u_2 is sent through; any other type is just logged.
                    if (transport is u_2) {
                        val e = transport.a.d(S3.e_2.HIGHEST)
                        v_2.a().d.a(e, 1)
                    } else {
                        val tag = a_2.c("ForcedSender")
                        // Level 5 matches Android's Log.WARN, the level that Log.w writes at.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            11 -> {
                val activity = target as BaseActivity
                val alertAction = payload as DialogMessageModel
                // The message resource is formatted with two arguments from the model; the
                // fragment branches below pass one argument or none.
                ViewUtils.showDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        title = "",
                        subTitle = activity.getString(alertAction.id, alertAction.param, alertAction.param2),
                        positiveButtonLabel = activity.getString(R.string.app_ok),
                        negativeButtonLabel = "",
                        iconId = null,
                        isCancelable = true,
                    ),
                    null,
                )
            }
            12 -> {
                val activity = target as BaseActivity
                val alertResId = payload as Int
                // The payload is a string resource id, not text, and is resolved through the
                // activity first.
                activity.showToast(activity.getString(alertResId))
            }
            13 -> {
                val dialog = target as ReferralUserDialog
                val messagePromise = payload as Int
                // The Int is resolved to text through the dialog's getString before showMessage.
                dialog.showMessage(dialog.getString(messagePromise))
            }
            14 -> {
                val fragment = target as BaseBottomSheetFragment<*>
                val message = payload as String
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the action runs.
                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            15 -> {
                val fragment = target as ReferralUserDialog
                val alertErrors = payload as DialogMessageModel
                // Fragment dialogs go through childFragmentManager rather than the activity's
                // manager, so the dialog is tied to the fragment.
                ViewUtils.showDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        title = "",
                        subTitle = fragment.getString(alertErrors.id, alertErrors.param),
                        positiveButtonLabel = fragment.getString(R.string.app_ok),
                        negativeButtonLabel = "",
                        iconId = null,
                        isCancelable = true,
                    ),
                    null,
                )
            }
            16 -> {
                val fragment = target as BaseBindingFragment<*>
                val messageResId = payload as Int
                // A plain resource id, formatted without any arguments.
                ViewUtils.showDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        title = "",
                        subTitle = fragment.getString(messageResId),
                        positiveButtonLabel = fragment.getString(R.string.app_ok),
                        negativeButtonLabel = "",
                        iconId = null,
                        isCancelable = true,
                    ),
                    null,
                )
            }
            17 -> {
                val fragment = target as BaseBindingFragment<*>
                val pair = payload as DialogMessageModel
                // Same dialog as kind 16, but the resource is formatted with pair.param.
                ViewUtils.showDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        title = "",
                        subTitle = fragment.getString(pair.id, pair.param),
                        positiveButtonLabel = fragment.getString(R.string.app_ok),
                        negativeButtonLabel = "",
                        iconId = null,
                        isCancelable = true,
                    ),
                    null,
                )
            }
            else -> {
                // Every kind above 17, or any negative kind, lands here and expects a
                // BaseBindingFragment2 target.
                val fragment = target as BaseBindingFragment2<*>
                val errors = payload as DialogMessageModel
                ViewUtils.showDialog(
                    fragment.childFragmentManager,
                    CommonDialogModel(
                        title = "",
                        subTitle = fragment.getString(errors.id, errors.param),
                        positiveButtonLabel = fragment.getString(R.string.app_ok),
                        negativeButtonLabel = "",
                        iconId = null,
                        isCancelable = true,
                    ),
                    null,
                )
            }
        }
    }
}
