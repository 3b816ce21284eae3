/*
 * Steps the font scale (kind 0) or the display scale (other kinds) up by one step while it is
 * below its maximum, and emits the result into scaleLarge or scaleXLarge.
 */
package app.viewmodel2

import io.reactivex.rxjava3.functions.Consumer

class FontScaleStepUpHandler(val viewModel: FontSizeViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val currentA = viewModel.scaleSmall.value
                val sizesA = viewModel.fontDisplaySize.value
                // With no size model loaded the maximum is 0, so a positive scale is never raised.
                if (currentA != null && currentA < (sizesA?.maxFontSize ?: 0f))
                    viewModel.scaleLarge.onNext(currentA + (sizesA?.fontSizeStep ?: 0f))
            }

            else -> {
                val currentB = viewModel.scaleMedium.value
                val sizesB = viewModel.fontDisplaySize.value
                if (currentB != null && currentB < (sizesB?.maxDisplaySize ?: 0f))
                    viewModel.scaleXLarge.onNext(currentB + (sizesB?.displaySizeStep ?: 0f))
            }
        }
    }
}
