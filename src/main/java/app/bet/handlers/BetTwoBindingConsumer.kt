/*
 * Applies values emitted for the bet-two screen to a KeyboardPanelBinding, with caseKind choosing
 * the target. The cases show or hide the card, turn the provider toggle on, set the side label, or
 * write an amount into one row's etAmount field.
 */
package app.bet.handlers

import android.widget.EditText
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.KeyboardPanelBinding
import app.ui.ViewUtils

class BetTwoBindingConsumer(val binding : KeyboardPanelBinding, val caseKind : Int) : Consumer<Any?> {
    override fun accept(p1 : Any?) : Unit {
        when (caseKind) {
            0 -> {
                p1 as Boolean
                ViewUtils.setVisible(binding.cardView, p1, false)
            }
            1 -> {
                p1 as Unit
                binding.providerKeyboard.setToggleState(true)
            }
            2 -> {
                p1 as String
                binding.sidePanel.label1.text = p1
            }
            else -> {
                p1 as BetTwoModel
                val index = p1.index
                val input = p1.input
                // The model's index picks a child of contentLayout by position; a null index, or a
                // position with no child, leaves editText null and the whole update is skipped.
                val editText = (index?.let { binding.contentLayout.getChildAt(it.toInt()) })?.findViewById<EditText>(R.id.etAmount)
                editText?.setText(input)
                // The cursor moves to the end only for non-empty input; for example, "250" puts
                // the selection at position 3.
                if (input.isNullOrEmpty().not()) editText?.setSelection(input?.length ?: 0)
            }
        }
    }
}
