package app.viewmodel2

class FontScaleStepUpHandler(val viewModel: FontSizeViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val currentA = viewModel.scaleSmall.l()
                val sizesA = viewModel.fontDisplaySize.l()
                // Steps up only below the maximum; without a range the maximum is 0, so no change
                // occurs.
                if (currentA != null && currentA < (sizesA?.maxFontSize ?: 0f))
                    viewModel.scaleLarge.e(currentA + (sizesA?.fontSizeStep ?: 0f))
            }

            else -> {
                val currentB = viewModel.scaleMedium.l()
                val sizesB = viewModel.fontDisplaySize.l()
                // The display scale follows the same rule with the display maximum and step, for
                // example 1.05 becomes 1.10.
                if (currentB != null && currentB < (sizesB?.maxDisplaySize ?: 0f))
                    viewModel.scaleXLarge.e(currentB + (sizesB?.displaySizeStep ?: 0f))
            }
        }
    }
}
