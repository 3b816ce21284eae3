package app.callbacks

import android.os.VibrationEffect

/**
 * The short tick the custom keyboards give on each key press.
 */
object VibrationPattern {
    @JvmStatic
    fun createEffect(): VibrationEffect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
}
