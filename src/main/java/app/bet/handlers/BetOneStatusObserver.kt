/*
 * Applies values emitted for BetOneActivity to its views, with the mode set at construction
 * choosing the expected type and the update. Modes 0 and 1 write amount strings, mode 2 marks a
 * selected round and swaps detail rows, and mode 3 shows a currency-formatted total. Mode 4
 * rebuilds one inflated item per number slot and then reshapes the bet form for that count,
 * reading its views through activity.binding rather than the binding passed in. Any other mode
 * colours the i-box card from a ButtonState.
 */
package app.bet.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.bet.model.ButtonState
import app.ui.TextFormatUtil
import app.ui.ViewUtils
import app.ui.binding.ResultDetailBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetOneActivity]; [mode] selects which update runs.
 */
class BetOneStatusObserver(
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
                binding.footerText.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.footerText.text = TextFormatUtil.orDefault(amount, "0")
            }
            1 -> {
                val amount = t as String
                binding.row2Text.setTextColor(activity.appConfig.getColor(R.color.colorSelectionActive, amount.isNotEmpty(), R.color.colorDivider))
                binding.row2Text.text = TextFormatUtil.orDefault(amount, "0")
            }
            2 -> {
                // Only -1 flips which pair is shown: row4 and valueOne show for any other
                // position, and row3 and valueTwo show only for -1. For position 2, the adapter
                // marks item 2, row4 and valueOne show, and row3 and valueTwo are hidden.
                val position = t as Int
                activity.roll_adapter.value?.setSelectedPosition(position)
                ViewUtils.setVisibleOrHidden(binding.detailPanel.row4, position != -1, false)
                ViewUtils.setVisibleOrHidden(binding.detailPanel.valueOne, position != -1, false)
                ViewUtils.setVisibleOrHidden(binding.detailPanel.row3, position == -1, false)
                ViewUtils.setVisibleOrHidden(binding.detailPanel.valueTwo, position == -1, false)
            }
            3 -> {
                val amount = t as Double
                // The currency is read from the session manager on each emission. If getCurrency
                // returns null, null is what reaches the formatter.
                binding.bottomPanel.footerText.text = TextFormatUtil.format(activity.sessionManager.getCurrency()?.currency, amount)
            }
            4 -> {
                val count = t as Int
                // Old items are cleared first so repeated emissions don't stack. The loop then
                // inflates exactly count items, so count 3 adds three and any count below 1 adds
                // none.
                binding.extraLayout.removeAllViews()
                var one = 1

                if (one <= count) {
                    while (true) {
                        // The item is inflated without a parent, so its root's layout params are
                        // not applied, and it is attached by addView below.
                        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_subnumber_item, null, false)

                        // the item layout must contain all of its required children
                        ViewBindings.findChildViewById<View>(view, R.id.niscroll)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.niscroll)))
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.ni1Layout)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ni1Layout)))
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ni1Text)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ni1Text)))
                        // The item root itself must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val ni1Layout = view as LinearLayout

                        // The padding is 8 pixels on each side, because setPadding takes raw
                        // pixels rather than dp.
                        ni1Layout.setPadding(8, 8, 8, 8)
                        activity.binding.extraLayout.addView(ni1Layout)

                        // one counts the items added so far, and the loop stops once it equals
                        // count.
                        if (one != count) {
                            one += 1
                            continue
                        } else {
                            break
                        }
                    }
                }

                // resetNumberSetViews runs after the items are added and before the visibility
                // changes below, and it receives the same count.
                activity.resetNumberSetViews(count)

                val binding = activity.binding
                val a1Text = binding.row8Text
                val a2Text = binding.row6Text
                val bigLayout = binding.sideLayout
                val smallLayout = binding.footerStartLayout
                val numberSetLayout = binding.row4Layout
                val a6Layout = binding.row3Layout
                val a5Layout = binding.row2Layout
                val a4Layout = binding.row1Layout
                val a3Layout = binding.headerLayout
                val a2Layout = binding.row5Layout
                val a1Layout = binding.footerEndLayout
                val middleCard = binding.iBoxCardView
                val bigCal = binding.dividerTwo
                val topCard = binding.boxCardView
                val smallCal = binding.dividerOne
                val bottomCard = binding.rvCardView

                // Visibility uses Android's raw constants, where 0 is View.VISIBLE and 8 is
                // View.GONE. Count 2 hides all three cards, both dividers and the a1 and a2
                // layouts, leaving a3 to a6 and the number-set row. Count 3 shows the top and
                // bottom cards and the small divider and relabels the texts with a5 and a1_3.
                // Counts 5 and 6 leave only the bottom card and the a1 and small layouts. Any
                // other count shows everything, with the a2 and a6 labels.
                if (count != 2) {
                    when (count) {
                        // Counts 2 and 3 leave smallLayout, bigLayout and row6Layout untouched,
                        // and counts 5 and 6 leave row6Layout untouched, so these views keep
                        // whatever state an earlier count gave them. row6Layout is only ever made
                        // visible here.
                        3 -> {
                            bottomCard.visibility = 0
                            smallCal.visibility = 0
                            topCard.visibility = 0
                            bigCal.visibility = 8
                            middleCard.visibility = 8
                            a1Layout.visibility = 8
                            a2Layout.visibility = 0
                            a2Text.text = activity.getString(R.string.a5)
                            a1Text.text = activity.getString(R.string.a1_3)
                            a3Layout.visibility = 0
                            a4Layout.visibility = 0
                            a5Layout.visibility = 0
                            a6Layout.visibility = 0
                            numberSetLayout.visibility = 0
                        }
                        5, 6 -> {
                            bottomCard.visibility = 0
                            smallCal.visibility = 8
                            topCard.visibility = 8
                            bigCal.visibility = 8
                            middleCard.visibility = 8
                            a1Layout.visibility = 0
                            a2Layout.visibility = 8
                            smallLayout.visibility = 0
                            bigLayout.visibility = 8
                            a3Layout.visibility = 8
                            a4Layout.visibility = 8
                            a5Layout.visibility = 8
                            a6Layout.visibility = 8
                            numberSetLayout.visibility = 8
                        }
                        else -> {
                            bottomCard.visibility = 0
                            smallCal.visibility = 0
                            topCard.visibility = 0
                            bigCal.visibility = 0
                            middleCard.visibility = 0
                            binding.row6Layout.visibility = 0
                            a1Layout.visibility = 0
                            smallLayout.visibility = 0
                            bigLayout.visibility = 0
                            a2Layout.visibility = 0
                            a2Text.text = activity.getString(R.string.a2)
                            a1Text.text = activity.getString(R.string.a6)
                            a3Layout.visibility = 0
                            a4Layout.visibility = 0
                            a5Layout.visibility = 0
                            a6Layout.visibility = 0
                            numberSetLayout.visibility = 0
                        }
                    }
                } else {
                    bottomCard.visibility = 8
                    smallCal.visibility = 8
                    topCard.visibility = 8
                    bigCal.visibility = 8
                    middleCard.visibility = 8
                    a1Layout.visibility = 8
                    a2Layout.visibility = 8
                    a3Layout.visibility = 0
                    a4Layout.visibility = 0
                    a5Layout.visibility = 0
                    a6Layout.visibility = 0
                    numberSetLayout.visibility = 0
                }
            }
            else -> {
                val state = t as ButtonState
                activity.applyStateColors(state, binding.iBoxCardView, binding.iBoxTextView)
            }
        }
    }
}
