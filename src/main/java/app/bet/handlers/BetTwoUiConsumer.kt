/*
 * Routes values emitted for the bet-two keyboard panel into views, depending on caseKind. Case 0
 * loads a list of LotteryPool into the provider keyboard, cases 1 and 2 toggle the visibility of
 * the two keyboards, and any other value sets the label text.
 */
package app.bet.handlers

import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.KeyboardPanelBinding
import app.ui.ViewUtils
import com.evneren.kinglotto4d.server.response.LotteryPool

class BetTwoUiConsumer(val binding : KeyboardPanelBinding, val caseKind : Int) : Consumer<Any?> {
    override fun accept(p1 : Any?) : Unit {
        when (caseKind) {
            0 -> {
                (p1 as ArrayList<LotteryPool>).run {
                    binding.providerKeyboard.setupKeyboardProvider(this)
                }
            }
            1 -> {
                p1 as Boolean
                ViewUtils.setVisible(binding.keyboard, p1, false)
            }
            2 -> {
                p1 as Boolean
                ViewUtils.setVisible(binding.providerKeyboard, p1, false)
            }
            else -> {
                p1 as String
                binding.labelText.text = p1
            }
        }
    }
}
