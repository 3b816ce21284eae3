/*
 * Feeds values emitted for BetOneActivity into a ResultDetailBinding, with the mode set at
 * construction deciding the type each value must have and which views it updates. Modes 0 to 2
 * each take an amount string for one text view, mode 3 takes a round list for the adapter and the
 * empty state, and any other mode takes a ButtonState for the box card.
 */
package app.bet.handlers

import app.bet.model.ButtonState
import com.evneren.kinglotto4d.server.response.RoundData
import app.ui.TextFormatUtil
import app.ui.ViewUtils
import app.ui.binding.ResultDetailBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetOneActivity]; [mode] selects which update runs.
 */
class BetOneListObserver(
    val binding: ResultDetailBinding,
    val activity: BetOneActivity,
    val mode: Int
) : Consumer<Any> {

    /**
     * Builds the same observer as the primary constructor, with the activity and binding arguments
     * swapped.
     */
    constructor(activity: BetOneActivity, binding: ResultDetailBinding, mode: Int) : this(binding, activity, mode)

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val amount = t as String
                // The text colour depends on whether the amount is non-empty, and "0" is passed as
                // the default text. Modes 1 and 2 repeat this for row1Text and row5Text.
                binding.titleText.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.titleText.text = TextFormatUtil.orDefault(amount, "0")
            }
            1 -> {
                val amount = t as String
                binding.row1Text.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.row1Text.text = TextFormatUtil.orDefault(amount, "0")
            }
            2 -> {
                val amount = t as String
                binding.row5Text.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.row5Text.text = TextFormatUtil.orDefault(amount, "0")
            }
            3 -> {
                val list = t as ArrayList<RoundData?>
                (activity.roll_adapter.value)?.replaceItems(list)
                // The share and action buttons show only for a non-empty list, and the empty text
                // shows only for an empty one, so the two states never appear together.
                ViewUtils.setVisibleOrHidden(binding.shareButton, list.isNotEmpty(), false)
                ViewUtils.setVisibleOrHidden(binding.actionButton, list.isNotEmpty(), false)
                ViewUtils.setVisibleOrHidden(binding.bottomPanel.emptyText, list.isEmpty(), false)
            }
            else -> {
                val state = t as ButtonState
                activity.applyStateColors(state, binding.boxCardView, binding.boxTextView)
            }
        }
    }
}
