/*
 * Shortens a BetOneViewModel text input by one character. caseIndex 0 chooses smallInput, 1
 * chooses a2Input and any other value chooses a5Input. It returns null when the chosen input has
 * no value and Unit otherwise, so a missing value can be told apart from an empty one.
 */
package app.bet

/** Removes the last character from one of the BetOneViewModel input fields. */
class FieldBackspaceAltAction(val owner: BetOneViewModel, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = owner
                val s = viewModel.smallInput.value
                if (s != null) {
                    // Only non-empty text is published, so "07" becomes "0" and then "". An empty
                    // string triggers no onNext.
                    if (s.length > 0) {
                        val input = viewModel.smallInput
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            1 -> {
                val viewModel = owner
                val s = viewModel.a2Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a2Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Negative or large indices also trim a5Input.
                val viewModel = owner
                val s = viewModel.a5Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a5Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
