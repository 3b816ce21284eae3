/*
 * Applies values emitted for BetOneActivity to a ResultDetailBinding, with the mode set at
 * construction choosing the update. Mode 0 takes the selected BetField, moves focus to its input
 * view and repaints every field so that only the chosen one looks selected. Modes 1 to 4 write
 * amount strings into single text views, and mode 5 enables or disables the list controls. Any
 * other mode colours the rv card from a ButtonState.
 */
package app.bet.handlers

import app.types.BetField
import app.bet.model.ButtonState
import app.ui.TextFormatUtil
import app.ui.binding.ResultDetailBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetOneActivity]; [mode] selects which update runs.
 */
class BetOneSelectionObserver(
    val binding: ResultDetailBinding,
    val activity: BetOneActivity,
    val mode: Int
) : Consumer<Any> {

    /**
     * Without a mode argument the observer uses 6, which falls to the else branch, so it handles
     * ButtonState values.
     */
    constructor(activity: BetOneActivity, binding: ResultDetailBinding) : this(binding, activity, 6)

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val field = t as BetField
                // Each listed field maps to one view to focus. A field not listed gets no focus
                // change but is still repainted below.
                when (field) {
                    BetField.NUMBER_SET -> binding.bottomCard.requestFocus()
                    BetField.BIG -> binding.footerText.requestFocus()
                    BetField.SMALL -> binding.sideTextTwo.requestFocus()
                    BetField.A1 -> binding.titleText.requestFocus()
                    BetField.A2 -> binding.headerText.requestFocus()
                    BetField.A3 -> binding.row1Text.requestFocus()
                    BetField.A4 -> binding.row2Text.requestFocus()
                    BetField.A5 -> binding.row3Text.requestFocus()
                    BetField.A6 -> binding.row5Text.requestFocus()
                    BetField.ABC -> binding.row7Text.requestFocus()
                    else -> {}
                }
                val isFull = field == BetField.NUMBER_SET
                // Each view gets its selected look only when field matches it, so at most one is
                // highlighted per emission and the rest revert. For example, field == BIG gives
                // footerText the ripple drawable and every other text the gradient shape.
                binding.bottomCard.setStrokeColor(activity.appConfig.getColor(R.color.colorAccent, isFull, R.color.colorGray))
                binding.footerText.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.BIG, R.drawable.shape_gradient_accent_five_radius)
                binding.sideTextTwo.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.SMALL, R.drawable.shape_gradient_accent_five_radius)
                binding.titleText.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A1, R.drawable.shape_gradient_accent_five_radius)
                binding.headerText.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A2, R.drawable.shape_gradient_accent_five_radius)
                binding.row1Text.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A3, R.drawable.shape_gradient_accent_five_radius)
                binding.row2Text.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A4, R.drawable.shape_gradient_accent_five_radius)
                binding.row3Text.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A5, R.drawable.shape_gradient_accent_five_radius)
                binding.row5Text.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.A6, R.drawable.shape_gradient_accent_five_radius)
                binding.row7Text.background = activity.appConfig.getDrawable(R.drawable.color_accent_2_radius_5_ripple, field == BetField.ABC, R.drawable.shape_gradient_accent_five_radius)
                // valueFour and valueThree are always enabled in opposition: valueFour only for
                // NUMBER_SET, valueThree for every other field.
                binding.detailPanel.valueFour.isEnabled = isFull
                binding.detailPanel.valueThree.isEnabled = !isFull
            }
            1 -> {
                val amount = t as String
                // As in the other amount modes, the colour depends on whether the string is
                // non-empty, and "0" is passed as the default text.
                binding.sideTextTwo.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.sideTextTwo.text = TextFormatUtil.orDefault(amount, "0")
            }
            2 -> {
                val amount = t as String
                binding.headerText.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.headerText.text = TextFormatUtil.orDefault(amount, "0")
            }
            3 -> {
                val amount = t as String
                binding.row3Text.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.row3Text.text = TextFormatUtil.orDefault(amount, "0")
            }
            4 -> {
                val amount = t as String
                binding.row7Text.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.row7Text.text = TextFormatUtil.orDefault(amount, "0")
            }
            5 -> {
                val enabled = t as Boolean
                // One flag drives dividerThree's clickability and both recycler views. The third
                // adapter is redrawn after the pool list is switched, and the redraw is skipped
                // when that relay holds no adapter.
                binding.dividerThree.isClickable = enabled
                BetOneActivity.setRecyclerViewEnabled(binding.poolRecyclerView, enabled)
                (activity.thirdAdapterRelay.value)?.notifyDataSetChanged()
                BetOneActivity.setRecyclerViewEnabled(binding.numberTypeRecyclerView, enabled)
            }
            else -> {
                val state = t as ButtonState
                activity.applyStateColors(state, binding.rvCardView, binding.rvTextView)
            }
        }
    }
}
