/*
 * Opens one of three activities from a Unit signal, chosen by caseIndex: 0 HistoryActivity with
 * OPEN_TYPE set to HISTORY_ORDER, 1 ReferralActivity, and any other index BetOneActivity.
 */
package app.lottery.ui

import android.content.Intent
import com.evneren.kinglotto4d.module.affiliate.ui.activity.ReferralActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import io.reactivex.rxjava3.functions.Consumer

internal class NavigationConsumer(
    private val owner: LotteryFragment,
    private val caseIndex: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // The cast requires a Unit emission; any other value throws ClassCastException before an
        // activity starts.
        val unitValue = value as Unit
        when (caseIndex) {
            0 -> {
                val context = owner.packageContext
                context.startActivity(Intent(context, HistoryActivity::class.java).apply {
                    putExtra("OPEN_TYPE", "HISTORY_ORDER")
                })
            }
            1 -> {
                val context = owner.packageContext
                context.startActivity(Intent(context, ReferralActivity::class.java))
            }
            else -> {
                val context = owner.packageContext
                context.startActivity(Intent(context, BetOneActivity::class.java))
            }
        }
    }
}
