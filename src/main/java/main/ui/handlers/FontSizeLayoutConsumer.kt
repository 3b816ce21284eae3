/*
 * Rx consumer for the slider panel. Mode 0 sets displaySlider's value, and any other mode resizes
 * avatarImage from a width/height Pair.
 */
package main.ui.handlers

import app.ui.binding.SliderPanelBinding
import io.reactivex.rxjava3.functions.Consumer

class FontSizeLayoutConsumer(val binding: SliderPanelBinding, val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                binding.displaySlider.value = value as Float
            }

            else -> {
                // Each number is turned into a Float and then truncated by toInt, so Pair(48.7,
                // 32) gives 48 by 32 pixels.
                val p = value as Pair<*, *>
                // Assigning layoutParams back, rather than only mutating them, makes the view
                // request a new layout.
                binding.avatarImage.layoutParams =
                    binding.avatarImage.layoutParams.apply {
                        width = (p.first as Number).toFloat().toInt()
                        height = (p.second as Number).toFloat().toInt()
                    }
            }
        }
    }
}
