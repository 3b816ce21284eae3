/*
 * Deletes the last character of one BetOneViewModel text input, picked by caseIndex: 0 is
 * bigInput, 1 is a1Input, 2 is a4Input and any other index is a7Input. Each branch reads the
 * input's current value once and publishes the shortened string, so a later read sees the trimmed
 * text.
 */
package app.bet

/** Removes the last character from one of the BetOneViewModel input fields. */
class FieldBackspaceAction(val owner: BetOneViewModel, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = owner
                val s = viewModel.bigInput.value
                // A missing value returns null. A present value returns Unit, whether or not
                // anything was removed.
                if (s != null) {
                    // Empty strings are left unchanged, because substring(0, -1) would throw. For
                    // example, "4821" becomes "482".
                    if (s.length > 0) {
                        val input = viewModel.bigInput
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
                val s = viewModel.a1Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a1Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            2 -> {
                val viewModel = owner
                val s = viewModel.a4Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a4Input
                        val trimmed = s.substring(0, s.length - 1)
                        input.onNext(trimmed)
                    }
                    Unit
                } else {
                    null
                }
            }
            else -> {
                // Every index other than 0, 1 and 2, including negative ones, lands here and trims
                // a7Input.
                val viewModel = owner
                val s = viewModel.a7Input.value
                if (s != null) {
                    if (s.length > 0) {
                        val input = viewModel.a7Input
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
