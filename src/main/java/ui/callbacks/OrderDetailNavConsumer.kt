/*
 * Routes OrderDetailActivity navigation events by kind: going home to MainActivity and finishing,
 * sharing text through a system chooser, opening SpinnerPickerActivity with a SpinnerModel, and
 * toggling the printer menu. Each branch casts the emitted value to the type it needs.
 */
package ui.callbacks

import android.content.Intent

import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

class OrderDetailNavConsumer(val activity: OrderDetailActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val intent: Intent = Intent(activity.packageContext, MainActivity::class.java)
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(268468224)
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> {
                val it: String = o as String
                val sendIntent: Intent = Intent()
                sendIntent.setAction("android.intent.action.SEND")
                sendIntent.putExtra("android.intent.extra.TEXT", it)
                sendIntent.setType("text/plain")
                // ACTION_SEND with the text/plain type lets any app that accepts plain text appear
                // in the chooser, and the null title leaves the chooser without a custom heading.
                activity.startActivity(Intent.createChooser(sendIntent, null as CharSequence?))
            }
            2 -> {
                val it: SpinnerModel = o as SpinnerModel
                val intent: Intent = Intent(activity.packageContext, SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", it)
                activity.startActivity(intent)
            }
            else -> {
                val bool: Boolean = o as Boolean
                activity.isPrinterMenuVisible.onNext(bool)
                // Rebuilds the options menu so the printer item's new visibility shows.
                activity.invalidateOptionsMenu()
            }
        }
    }
}
