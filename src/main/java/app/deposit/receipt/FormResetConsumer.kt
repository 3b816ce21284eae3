/*
 * Picks its behaviour from which secondary constructor built it: the (binding, fragment) order
 * gives type 0 and the (fragment, binding) order gives type 1. Both paths blank the two date text
 * views in the binding's left panel and push an empty string into the fragment's start and end
 * date subjects, which keeps the shown text and the stored date state in step.
 */
package app.deposit.receipt

import app.ui.binding.DualPanelTwoBinding
import app.ext.DialogCallback
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.functions.Consumer

// type 0 clears the date filter, type 1 shows an error message
class FormResetConsumer private constructor(private val type: Int) : Consumer<Any?> {
    private lateinit var fragment: HistoryFragment
    private lateinit var binding: DualPanelTwoBinding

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
            0 -> {
                // The cast only checks that the emission is Unit; any other value throws
                // ClassCastException.
                value as Unit
                binding.leftPanel.text2.text = ""
                fragment.startDateState.onNext("")
                binding.leftPanel.text4.text = ""
                fragment.endDateState.onNext("")
            }
            else -> {
                val it = value as String
                // Only onPositive is overridden, so the dates are cleared after the OK button is
                // pressed, not when the dialog opens.
                ViewUtils.showDialog(fragment.childFragmentManager, CommonDialogModel(subTitle = it, positiveButtonLabel = fragment.getString(R.string.ok)), object : DialogCallback { override fun onPositive() {
                    binding.leftPanel.text2.text = ""
                    fragment.startDateState.onNext("")
                    binding.leftPanel.text4.text = ""
                    fragment.endDateState.onNext("")
                } })
            }
        }
    }
}
