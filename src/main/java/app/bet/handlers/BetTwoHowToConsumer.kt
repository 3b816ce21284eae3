/*
 * Handles BetTwoActivity events, either revealing the main container once loading reports SUCCESS
 * or opening the how-to-bet screen.
 */
package app.bet.handlers

import android.content.Intent
import android.view.View
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetTwoActivity
import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState

class BetTwoHowToConsumer(val activity : BetTwoActivity, val caseKind : Int) : Consumer<Any?> {
    override fun accept(p1 : Any?) : Unit {
        when (caseKind) {
            0 -> {
                p1 as LoadingState
                // Any other loading state leaves the container's visibility as it is, so this
                // consumer never hides it.
                if (p1 == LoadingState.SUCCESS) {
                    activity.binding.mainContainer.visibility = View.VISIBLE
                }
            }
            else -> {
                p1 as Unit
                activity.startActivity(Intent(activity, HowToBetTwoActivity::class.java))
                // Passing 0 for both animations starts the how-to screen with no transition
                // animation.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
