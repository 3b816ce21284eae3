/*
 * Mirrors a Boolean emitted for BetThreeActivity onto the keyboard form: mode 0 sets the toggle
 * switch, and any other mode shows or hides the keyboard.
 */
package app.bet.handlers

import app.ui.ViewUtils
import app.ui.binding.KeyboardFormBinding
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetThreeActivity].
 */
class BetThreeCheckObserver(
    val binding: KeyboardFormBinding,
    val mode: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The cast runs before the mode check, so every mode needs a Boolean.
        val isVisible = t as Boolean
        when (mode) {
            0 -> {
                binding.toggleSwitch.isChecked = isVisible
            }
            else -> {
                ViewUtils.setVisibleOrHidden(binding.keyboard, isVisible, false)
            }
        }
    }
}
