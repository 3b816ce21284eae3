/*
 * Rx consumer for the slider panel. Mode 0 sets fontSlider's value, and any other mode resizes
 * badgeIcon from a width/height Pair.
 */
package main.ui.handlers

import app.ui.binding.SliderPanelBinding
import io.reactivex.rxjava3.functions.Consumer

class FontSizeValueConsumer(val binding: SliderPanelBinding, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // Needs a boxed Float, so an Int or Double here throws ClassCastException, unlike
                // the Pair branch, which accepts any Number.
                binding.fontSlider.value = value as Float
            }

            else -> {
                // Values truncate toward zero: Pair(30.9, 20) gives 30 by 20 pixels.
                val p = value as Pair<*, *>
                binding.badgeIcon.layoutParams =
                    binding.badgeIcon.layoutParams.apply {
                        width = (p.first as Number).toFloat().toInt()
                        height = (p.second as Number).toFloat().toInt()
                    }
            }
        }
    }
}
