package app.util

import com.google.android.material.slider.Slider
import io.reactivex.rxjava3.core.Observable

object SliderObservables {
    /** The values the user sets by dragging [slider]; changes made in code are not emitted. */
    fun valueChanges(slider: Slider): Observable<Float> = Observable.create { emitter ->
        val listener = Slider.OnChangeListener { _, value, fromUser -> if (fromUser) emitter.onNext(value) }
        slider.addOnChangeListener(listener)
        emitter.setCancellable { slider.removeOnChangeListener(listener) }
    }
}
