package app.bet.handlers

import app.ui.ViewUtils
import app.ui.binding.KeyboardFormBinding
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetThreeActivity]; [mode] selects which update runs.
 */
class BetThreeTextObserver(
    val binding: KeyboardFormBinding,
    val mode: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val inputValue = t as String
                binding.inputText.setText(inputValue)
                // The caret moves to the end after setText, so further typing appends.
                binding.inputText.setSelection(binding.inputText.length())
            }
            1 -> {
                val show = t as Boolean
                // The card and the three keyboard labels all follow the same show flag.
                ViewUtils.setVisibleOrHidden(binding.cardView, show, false)
                binding.keyboard.binding.apply {
                    ViewUtils.setVisibleOrHidden(amountText, show, true)
                    ViewUtils.setVisibleOrHidden(totalText, show, true)
                    ViewUtils.setVisibleOrHidden(multiplierText, show, true)
                }
            }
            else -> {
                val text = t as String
                binding.sidePanel.sideText.text = text
            }
        }
    }
}
