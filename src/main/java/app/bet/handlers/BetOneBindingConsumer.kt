/*
 * Pushes emitted values into a result-detail binding: kind 0 expects a String for the summary
 * text, and any other kind expects a Boolean that shows or hides the detail content.
 */
package app.bet.handlers

import app.ui.ViewUtils
import app.ui.binding.ResultDetailBinding
import io.reactivex.rxjava3.functions.Consumer

class BetOneBindingConsumer(val binding: ResultDetailBinding, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val what = t as String
                binding.summaryText.text = what
            }
            else -> {
                val what = t as Boolean
                // Shown or hidden without animation.
                ViewUtils.setVisible(binding.detailPanel.contentLayout, what, false)
            }
        }
    }
}
