/*
 * Drives the provider keyboard's toggle and expand state from emitted values. caseKind 0 mirrors a
 * Boolean onto both the switch and the keyboard, case 1 collapses the keyboard and shows its hint,
 * and other values expand it.
 */
package app.bet.handlers

import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.KeyboardPanelBinding

class BetTwoToggleConsumer(val binding : KeyboardPanelBinding, val caseKind : Int) : Consumer<Any?> {
    override fun accept(p1 : Any?) : Unit {
        when (caseKind) {
            0 -> {
                p1 as Boolean
                binding.toggleSwitch.isChecked = p1
                binding.providerKeyboard.setToggleState(p1)
            }
            1 -> {
                p1 as Unit
                // The three state subjects are set before update() is called, so update reads the
                // new combination of values.
                binding.providerKeyboard.keyboardState.run {
                    expanded.onNext(false)
                    hintVisible.onNext(true)
                    collapsed.onNext(false)
                    update()
                }
            }
            else -> {
                p1 as Unit
                // This is the reverse of case 1: expanded is true and the hint is hidden, and
                // collapsed stays false in both cases.
                binding.providerKeyboard.keyboardState.run {
                    expanded.onNext(true)
                    hintVisible.onNext(false)
                    collapsed.onNext(false)
                    update()
                }
            }
        }
    }
}
