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
                // The card and the G, N and L keys all follow the same show flag.
                ViewUtils.setVisibleOrHidden(binding.cardView, show, false)
                binding.keyboard.binding.apply {
                    ViewUtils.setVisibleOrHidden(label14, show, true)
                    ViewUtils.setVisibleOrHidden(label11, show, true)
                    ViewUtils.setVisibleOrHidden(label12, show, true)
                }
            }
            else -> {
                val text = t as String
                binding.sidePanel.label1.text = text
            }
        }
    }
}
