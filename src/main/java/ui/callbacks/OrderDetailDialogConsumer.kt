/*
 * Handles two OrderDetailActivity events, chosen by kind. Kind 0 opens BetTwoActivity with the
 * emitted string under the STRING extra and finishes this screen. Any other kind ignores the value
 * and shows a dialog saying the receipt failed to print and the printer must be on and connected.
 */
package ui.callbacks

import android.content.Intent

import androidx.fragment.app.FragmentManager
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

class OrderDetailDialogConsumer(val activity: OrderDetailActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                // The cast requires kind 0 emissions to be a String; any other type throws
                // ClassCastException inside the consumer.
                val string: String = o as String
                val intent: Intent = Intent(activity.packageContext, BetTwoActivity::class.java)
                intent.putExtra("STRING", string)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                // The OK button only closes the dialog.
                ViewUtils.showDialog(
                    supportFragmentManager,
                    CommonDialogModel(activity.getString(R.string.fail_to_print_receipt), activity.getString(R.string.please_make_sure_printer_is_on_and_connected), activity.getString(R.string.ok), "", 2131165536, true),
                )
            }
        }
    }
}
