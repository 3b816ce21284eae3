/*
 * Kinds 0 and 1 step the font or display scale down by one step while it is above its minimum. Any
 * other kind saves both current scales to preferences and then signals a reset.
 */
package app.viewmodel2

import io.reactivex.rxjava3.functions.Consumer

class FontScaleSaver(val viewModel: FontSizeViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val currentA = viewModel.scaleSmall.value
                val sizesA = viewModel.fontDisplaySize.value
                // With scaleSmall 1.0, minFontSize 0.9 and fontSizeStep 0.05, scaleLarge gets
                // 0.95; with no size model the step is 0, so the value is emitted unchanged.
                if (currentA != null && currentA > (sizesA?.minFontSize ?: 0f))
                    viewModel.scaleLarge.onNext(currentA - (sizesA?.fontSizeStep ?: 0f))
            }

            1 -> {
                val currentB = viewModel.scaleMedium.value
                val sizesB = viewModel.fontDisplaySize.value
                if (currentB != null && currentB > (sizesB?.minDisplaySize ?: 0f))
                    viewModel.scaleXLarge.onNext(currentB - (sizesB?.displaySizeStep ?: 0f))
            }

            else -> {
                // Unset scales are saved as 1; resetSignal fires only after both writes.
                viewModel.sessionManager.preferences.put(viewModel.scaleSmall.value ?: 1f, "FONT_SIZE")
                viewModel.sessionManager.preferences.put(viewModel.scaleMedium.value ?: 1f, "DISPLAY_METRICS")
                viewModel.resetSignal.onNext(Unit)
            }
        }
    }
}
