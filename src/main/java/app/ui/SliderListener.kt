/*
 * Passes each slider value change to the callback, except while the callback reports itself
 * locked.
 */
package app.ui

import app.observables.SliderBinding
import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2

class SliderListener(
    private val callback: SliderBinding.Callback
) : a_2<Slider> {

    override fun a(slider: Slider, value: Float) {
        if (!callback.isLocked()) {
            callback.update(value)
        }
    }
}
