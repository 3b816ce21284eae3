/*
 * Sends signals for BetTwoActivity's rows and lifecycle to the activity, with caseKind choosing
 * between refreshing one row, refreshing a fixed block of rows, and finishing the activity.
 */
package app.bet.handlers

import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import io.reactivex.rxjava3.functions.Consumer

class BetTwoActionConsumer(val activity : BetTwoActivity, val caseKind : Int) : Consumer<Any?> {
    override fun accept(p1 : Any?) : Unit {
        when (caseKind) {
            0 -> {
                p1 as Int
                activity.refreshRow(p1)
            }
            1 -> {
                p1 as Unit
                // The row count is fixed at 50, so rows 0 to 49 are refreshed whatever the actual
                // number of rows.
                for (i in 0 until 50) {
                    activity.refreshRow(i)
                }
            }
            else -> {
                p1 as Unit
                activity.finish()
            }
        }
    }
}
