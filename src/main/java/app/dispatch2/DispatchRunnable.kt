/*
 * Several unrelated one-shot actions sit behind one Runnable. run switches on kind and casts first
 * and second to the types that branch expects. A wrong pairing of kind and arguments fails with a
 * ClassCastException only when run executes. Any kind outside 0 to 8 shows a dialog on a fragment.
 */
package app.dispatch2

import android.graphics.Typeface
import android.util.Log
import app.ui.ViewUtils
import app.format.AspectRatioMode
import app.format.FormatText
import app.impressions.ImpressionCallback
import app.impressions.ImpressionObserver
import app.reports.ReportSender
import app.screens.BaseActivity
import app.screens.BaseBindingFragment
import app.strictmode.PolicyViolation
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.G_2
import com.google.android.material.datepicker.d_2
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date

// Runs one of several small tasks; kind selects the task, first and second are its inputs.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (first as TypefaceLoader.TypefaceView).onTypefaceLoaded(second as Typeface)
            1 -> (first as FormatText).applyMode(second as AspectRatioMode)
            2 -> {
                // Only the key of the map entry is used, and its value is ignored.
                val entry = first as Map.Entry<ImpressionObserver, *>
                entry.key.onImpression(second as ImpressionCallback)
            }
            3 -> {
                val entry = first as d_2
                val message = second as String
                val dateField = entry.a
                val dateFormat = entry.c
                val ctx = dateField.context
                val head = ctx.getString(2131820958)
                // Spaces in the inserted texts become non-breaking spaces, so each value is kept
                // from wrapping inside the error text.
                val minMsg = String.format(ctx.getString(2131820960), message.replace(' ', '\u00a0'))
                val today = dateFormat.format(Date(G_2.f().timeInMillis)).replace(' ', '\u00a0')
                val maxMsg = String.format(ctx.getString(2131820959), today)
                // The error set on the field has three lines: a heading, the message line and the
                // line with the formatted date.
                dateField.error = "$head\n$minMsg\n$maxMsg"
                entry.a()
            }
            4 -> {
                val drainedTask = first as FirebaseMessaging
                val tcs = second as TaskCompletionSource<Any?>
                // The outcome goes into the completion source. A return value becomes the result
                // and any Exception becomes the failure, so the task is completed either way.
                try {
                    tcs.setResult(drainedTask.a())
                } catch (ex: Exception) {
                    tcs.setException(ex)
                }
            }
            5 -> {
                val entry = first as ReportSender
                entry.target.deliver(entry.tag, second as List<*>)
            }
            6 -> {
                val fragmentName = first as String
                val validationException = second as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, validationException)
                // The log comes first so the fragment name and violation are recorded before the
                // rethrow ends this run.
                throw validationException
            }
            7 -> (first as BaseActivity).showToast(second as String)
            8 -> {
                val entry = first as BaseBindingFragment<*>
                // second is a string resource id, which is resolved through the fragment before
                // the toast is shown.
                entry.showToast(entry.getString(second as Int))
            }
            else -> {
                val entry = first as androidx.fragment.app.Fragment
                // The dialog is shown through the child fragment manager, built from second and
                // one string resource.
                ViewUtils.showDialog(
                    entry.getChildFragmentManager(),
                    CommonDialogModel("", second as String, entry.getString(2131821011), "", null, true),
                    null
                )
            }
        }
    }
}
