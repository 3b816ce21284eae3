/*
 * Turns values emitted on the bet screen into navigation and list updates chosen by kind. It
 * starts the confirmation screen with the bet parameters, replaces the day list, warns about the
 * minimum bet, or opens the spinner picker. Each branch casts t to its expected type, and started
 * activities receive their payload under the "OBJECT" extra key.
 */
package app.bet.handlers

import adapters.DayCountAdapter
import android.content.Intent
import app.callbacks.ClickCallbackFactory
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import io.reactivex.rxjava3.functions.Consumer

class BetOneNavigationConsumer(val activity: BetOneActivity, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val what = t as CustomPlaceBetParam
                val intent = Intent(activity.packageContext, BetOneConfirmationActivity::class.java)
                intent.putExtra("OBJECT", what)
                activity.startActivity(intent)
            }
            1 -> {
                // Only the list type is checked at runtime. The whole day list is replaced in one
                // call, and nothing happens if the relay holds no adapter.
                val what = t as ArrayList<Any?>
                (activity.thirdAdapterRelay.value as DayCountAdapter?)?.replaceItems(what)
            }
            2 -> {
                // The Int is not used in the dialog text; it goes only to ClickCallbackFactory
                // along with 3 and the activity, so the button handler receives it.
                val what = t as Int
                ViewUtils.showDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(
                        title = activity.getString(R.string.min_bet_1000),
                        subTitle = activity.getString(R.string.min_bet_is),
                        positiveButtonLabel = activity.getString(R.string.app_logout),
                        negativeButtonLabel = null,
                        iconId = R.drawable.smiley_face,
                    ),
                    ClickCallbackFactory(3, activity, what),
                )
            }
            else -> {
                // Every kind other than 0, 1 or 2 opens the spinner picker, so kind 3 and any
                // unexpected value behave the same.
                val what = t as SpinnerModel
                val intent = Intent(activity.packageContext, SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", what)
                activity.startActivity(intent)
            }
        }
    }
}
