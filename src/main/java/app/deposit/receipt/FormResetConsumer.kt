package app.deposit.receipt

import app.ui.binding.DualPanelTwoBinding
import m2.handleDropDownErrorConsumer
import s6.c_2

// type 0 clears the date filter, type 1 shows an error message
class FormResetConsumer private constructor(private val type: Int) : c_2<Any?> {
    /**
     * Both fields are set by each public constructor; the private one alone would leave them
     * uninitialised.
     */
    private lateinit var fragment: HistoryFragment
    private lateinit var binding: DualPanelTwoBinding

    /**
     * The two constructors differ only in parameter order, and that order picks the type: binding
     * first gives 0, fragment first gives 1.
     */
    constructor(binding: DualPanelTwoBinding, fragment: HistoryFragment) : this(0) {
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: HistoryFragment, binding: DualPanelTwoBinding) : this(1) {
        this.fragment = fragment
        this.binding = binding
    }

    override fun accept(value: Any?) {
        when (type) {
            // Text and state are both cleared so the displayed dates and the filter values stay in
            // step.
            0 -> {
                value as Unit
                binding.leftPanel.startDateText.text = ""
                fragment.startDateState.e("")
                binding.leftPanel.endDateText.text = ""
                fragment.endDateState.e("")
            }
            else -> {
                val it = value as String
                // The callback clears the same date fields as type 0, so dismissing the error also
                // resets the filter.
                handleDropDownErrorConsumer(fragment.requireContext(), it, {
                    binding.leftPanel.startDateText.text = ""
                    fragment.startDateState.e("")
                    binding.leftPanel.endDateText.text = ""
                    fragment.endDateState.e("")
                }, false)
            }
        }
    }
}
