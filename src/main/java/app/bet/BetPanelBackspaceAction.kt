/*
 * Acts as a backspace handler for three BetOneViewModel inputs, chosen by caseIndex. For any other
 * index it returns an iterator over owner cast to ArrayList. Each input branch reads the current
 * value, publishes it with its last character dropped and returns Unit. It returns null when the
 * input holds no value.
 */
package app.bet

import com.evneren.kinglotto4d.module.bet.model.NumberSetModel

/** Removes the last character from a BetOneViewModel input; the last case returns an iterator over a captured list. */
class BetPanelBackspaceAction(val owner: Any, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = owner as BetOneViewModel
                val selectedNumber = viewModel.selectedNumber
                val s = selectedNumber.value
                // A null value gives null. An empty string gives Unit with nothing published, so
                // "123" becomes "12" but "" stays as it is.
                if (s != null) {
                    if (s.length > 0) {
                        val trimmed = s.substring(0, s.length - 1)
                        selectedNumber.onNext(trimmed)
                        // numberSetModel is rebuilt from the trimmed value read back from
                        // selectedNumber plus numberSetLength, and then the buttons are updated.
                        // Cases 1 and 2 only trim.
                        viewModel.numberSetModel.onNext(NumberSetModel(selectedNumber.value, viewModel.numberSetLength.value))
                        viewModel.updateButtons()
                    }
                    Unit
                } else {
                    null
                }
            }
            1 -> {
                val viewModel = owner as BetOneViewModel
                val s = viewModel.a3Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a3Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            2 -> {
                val viewModel = owner as BetOneViewModel
                val s = viewModel.a6Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a6Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> (owner as ArrayList<*>).iterator()
        }
    }
}
