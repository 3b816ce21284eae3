package app.callback2

import app.ui.binding.SliderBetFormBinding
import io.reactivex.rxjava3.functions.Consumer

class SliderValueCallback(
    val binding: SliderBetFormBinding,
    val type: Int,
) : Consumer<Double> {

    override fun accept(defaultSliderValue: Double) {

        when (type) {
            0 -> {
                // Set the min and max of slider

                binding.amountSlider.valueFrom = 0f
                // Type 0 sets the range 0..value, so a later default value (other types) must not
                // exceed it or the slider rejects it.
                binding.amountSlider.valueTo = defaultSliderValue.toFloat()
            }

            else -> {

                // Set the default value of slider

                binding.amountSlider.value = defaultSliderValue.toFloat()
            }
        }


    }

}
