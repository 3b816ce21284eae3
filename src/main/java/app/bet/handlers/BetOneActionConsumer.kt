/*
 * Runs one fixed action on the bet screen for each value pushed to this RxJava Consumer, with kind
 * chosen at construction. The actions open the picker, deposit or how-to screens, paint the
 * entered number into the digit boxes, refresh the pool, logo and day adapters held in the
 * activity's relays, close the activity, or show a dialog. Each branch casts t to the type it
 * expects, so a consumer must only be subscribed to a stream of that type, or a ClassCastException
 * is thrown. The consumer keeps no state of its own beyond activity and kind.
 */
package app.bet.handlers

import androidx.core.view.get
import adapters.DayCountAdapter
import adapters.LogoImageAdapter
import adapters.PoolAdapter
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.callbacks.ApkDownloadErrorHandler
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.bet.model.NumberSetModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.DepositActivity
import com.evneren.kinglotto4d.server.response.Pool
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.content.ContextCompat

class BetOneActionConsumer(val activity: BetOneActivity, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        // Kinds 0 to 6 have their own branch, and every other value falls through to the dialog at
        // the end.
        when (kind) {
            0 -> {
                val what = t as SpinnerModel
                val intent = Intent(activity.packageContext, SpinnerPickerActivity::class.java)
                // The model travels under the "OBJECT" extra key, which the picker activity must
                // read back with the same key.
                intent.putExtra("OBJECT", what)
                activity.startActivity(intent)
            }
            1 -> {
                activity.startActivity(Intent(activity.packageContext, DepositActivity::class.java))
            }
            2 -> {
                val what = t as NumberSetModel
                // Called before the loop so that every box starts from the activity's reset state;
                // the loop then restyles only the first currentNumber.length boxes.
                activity.resetNumberSetViews(what.numberSize)
                val currentNumber = what.currentNumber
                val numberSetParentLayout = activity.binding.numberSetParentLayout
                // eachNumberIndex always equals i, so substring(i - 1, eachNumberIndex) takes
                // exactly one character. For "4821", box 0 gets "4" and box 3 gets "1". A null
                // number makes the range 1..0, so no box is touched.
                var eachNumberIndex = 1
                for (i in 1..(currentNumber?.length ?: 0)) {
                    // ViewGroup.get throws IndexOutOfBoundsException if the number has more digits
                    // than the layout has children.
                    val thisView = numberSetParentLayout[i - 1]
                    // The box and text views are required and !! throws if a child lacks them,
                    // while the divider is optional and is only hidden when present.
                    val thisViewBg = thisView.findViewById<FrameLayout>(R.id.itemNumberBoxFl)!!
                    val thisViewText = thisView.findViewById<MaterialTextView>(R.id.itemNumberTextMtv)!!
                    val thisViewComma = thisView.findViewById<View>(R.id.dividerView)
                    thisViewBg.background = ContextCompat.getDrawable(activity.appConfig.context, R.drawable.bg_selected_number)
                    thisViewText.text = currentNumber?.substring(i - 1, eachNumberIndex)
                    thisViewText.setTextColor(ContextCompat.getColor(activity.appConfig.context, R.color.colorWhite))
                    // INVISIBLE rather than GONE keeps the divider's space, so the boxes do not
                    // shift.
                    thisViewComma?.visibility = View.INVISIBLE
                    eachNumberIndex += 1
                }
            }
            3 -> {
                val what = t as Boolean
                activity.startActivity(Intent(activity.packageContext, HowToBetActivity::class.java))
                // Passing 0, 0 right after startActivity turns off the transition animation when t
                // is true.
                if (what) activity.overridePendingTransition(0, 0)
            }
            4 -> {
                // Only the list type is checked at runtime, not the element type.
                val what = t as ArrayList<Pool?>
                (activity.firstAdapterRelay.value as PoolAdapter?)?.replaceItems(what)
                // The pool adapter gets the full list, nulls included, but the logo adapter gets
                // only the non-null imgUrl values. For [A with url, null, B with url], that is 3
                // pool items and 2 logos.
                val logos = what.mapNotNull { it?.imgUrl }
                (activity.secondAdapterRelay.value as LogoImageAdapter?)
                    ?.replaceItems(ArrayList<String?>(logos))
            }
            5 -> {
                // The relay value is cast to a nullable type, so an empty relay skips the call,
                // but a relay holding another adapter type throws.
                val what = t as Int
                (activity.thirdAdapterRelay.value as DayCountAdapter?)?.setSelectedPosition(what)
            }
            6 -> {
                activity.finish()
            }
            else -> {
                // This branch ignores t and shows a dialog with no negative label; its clicks go
                // to ApkDownloadErrorHandler, built with the activity and 3.
                ViewUtils.showDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        title = activity.getString(R.string.online_two),
                        subTitle = activity.getString(R.string.server_maintenance),
                        positiveButtonLabel = activity.getString(R.string.app_logout),
                        negativeButtonLabel = null,
                        iconId = 2131165532,
                    ),
                    ApkDownloadErrorHandler(activity, 3),
                )
            }
        }
    }
}
