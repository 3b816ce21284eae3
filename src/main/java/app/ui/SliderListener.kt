package app.ui

import app.observables.SliderBinding
import com.google.android.material.slider.Slider

class SliderListener(
    private val callback: SliderBinding.Callback
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Slider changes are dropped while the callback reports itself locked.
        if (!callback.isLocked()) {
            callback.update(value)
        }
    }
}
