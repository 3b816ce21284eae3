/*
 * Turns values emitted to it into actions on a BetOneConfirmationActivity, with the mode set at
 * construction choosing how each value is read: mode 0 refills the grid adapter, mode 1 opens a
 * result detail sheet, and any other mode finishes the activity.
 */
package app.bet.handlers

import android.os.Bundle
import app.ui.result.ResultDetailFragment
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.server.response.AData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetOneConfirmationActivity].
 */
class BetOneConfirmationObserver(
    val activity: BetOneConfirmationActivity,
    val mode: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val items = t as ArrayList<String?>
                (activity.gridAdapterRelay.value)?.replaceItems(items)
            }
            1 -> {
                val data = t as AData
                val sheet = ResultDetailFragment()
                // The sheet receives its AData under the "OBJECT" key and is shown with the
                // fragment's simple class name as its tag.
                sheet.arguments = Bundle().apply { putParcelable("OBJECT", data) }
                sheet.show(activity.supportFragmentManager, ResultDetailFragment::class.java.simpleName)
            }
            else -> {
                val payload = t as Unit
                activity.finish()
            }
        }
    }
}
