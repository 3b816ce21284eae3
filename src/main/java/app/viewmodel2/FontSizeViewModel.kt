/*
 * Holds state for a font size screen and has no logic of its own. It keeps the chosen
 * FontDisplaySizeModel, six Float pairs for title, body, caption, button, input and hint text,
 * four single Float scales from small to extra large, and a Unit event for resets. Every field
 * comes from LiveDataFactory and is public, so other code reads and writes these fields directly.
 */
package app.viewmodel2

import android.app.Application
import app.support.SessionManager
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.module.main.model.FontDisplaySizeModel

class FontSizeViewModel(
    application: Application,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {
    val fontDisplaySize: MutableState<FontDisplaySizeModel> = LiveDataFactory.createState()
    val titleSizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val bodySizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val captionSizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val buttonSizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val inputSizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val hintSizes: MutableState<Pair<Float, Float>> = LiveDataFactory.createState()
    val scaleSmall: MutableState<Float> = LiveDataFactory.createState()
    val scaleMedium: MutableState<Float> = LiveDataFactory.createState()
    val scaleLarge: MutableState<Float> = LiveDataFactory.createState()
    val scaleXLarge: MutableState<Float> = LiveDataFactory.createState()
    val resetSignal: EventSubject<Unit> = LiveDataFactory.createEventSubject()
}
