/*
 * Handles OrderDetailActivity events, choosing the action by kind, and each branch casts the
 * emitted value to the type it needs. Kind 0 starts a print request after checking the Bluetooth
 * permission, and kind 1 opens BetOneActivity with a ReBetCover and closes this screen. Kind 2
 * copies text to the clipboard, and any other kind toggles the share menu.
 */
package ui.callbacks

import android.content.Intent
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.response.ReBetCover
import io.reactivex.rxjava3.functions.Consumer

class OrderDetailConsumer(val activity: OrderDetailActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                // From API 31 on, BLUETOOTH_CONNECT is a runtime permission; when it is missing,
                // the request dialog is shown and this call returns without emitting to
                // messageRelay.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.BLUETOOTH_CONNECT"), 1)
                        return
                    }
                }
                activity.messageRelay.onNext(Unit)
            }
            1 -> {
                // The cast requires kind 1 emissions to be a ReBetCover; any other type throws
                // here.
                val reBetCover = o as ReBetCover
                val intent: Intent = Intent(activity.packageContext, BetOneActivity::class.java)
                intent.putExtra("OBJECT", reBetCover)
                activity.startActivity(intent)
                activity.finish()
            }
            2 -> {
                val string: String = o as String
                activity.copyToClipboard(
                    "",
                    string
                )
            }
            else -> {
                val bool: Boolean = o as Boolean
                activity.isShareMenuVisible.onNext(bool)
                // Rebuilds the options menu so the new visibility value takes effect.
                activity.invalidateOptionsMenu()
            }
        }
    }
}
