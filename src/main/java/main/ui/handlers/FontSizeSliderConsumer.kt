/*
 * Rx consumer for the slider panel. Mode 0 sets both sliders' range and step from a
 * FontDisplaySizeModel. Any other mode sets the title and subtitle text sizes from a Pair of
 * numbers.
 */
package main.ui.handlers

import com.evneren.kinglotto4d.module.main.model.FontDisplaySizeModel
import app.ui.binding.SliderPanelBinding
import io.reactivex.rxjava3.functions.Consumer

class FontSizeSliderConsumer(val binding: SliderPanelBinding, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // Range limits and step sizes all come from the model, so the sliders follow
                // whatever bounds the model holds.
                val m = value as FontDisplaySizeModel
                binding.fontSlider.apply {
                    valueFrom = m.minFontSize
                    valueTo = m.maxFontSize
                    stepSize = m.fontSizeStep
                }
                binding.displaySlider.apply {
                    valueFrom = m.minDisplaySize
                    valueTo = m.maxDisplaySize
                    stepSize = m.displaySizeStep
                }
            }

            else -> {
                val p = value as Pair<*, *>
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pair's numbers are raw pixels, not
                // sp. Pair(18, 14) gives 18 px and 14 px.
                binding.titleText.setTextSize(0, (p.first as Number).toFloat())
                binding.subtitleText.setTextSize(0, (p.second as Number).toFloat())
            }
        }
    }
}
