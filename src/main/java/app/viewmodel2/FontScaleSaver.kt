package app.viewmodel2

class FontScaleSaver(val viewModel: FontSizeViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val currentA = viewModel.scaleSmall.l()
                val sizesA = viewModel.fontDisplaySize.l()
                // Steps down only while above the minimum; without a range the minimum is 0 and
                // the step is 0.
                if (currentA != null && currentA > (sizesA?.minFontSize ?: 0f))
                    viewModel.scaleLarge.e(currentA - (sizesA?.fontSizeStep ?: 0f))
            }

            1 -> {
                val currentB = viewModel.scaleMedium.l()
                val sizesB = viewModel.fontDisplaySize.l()
                if (currentB != null && currentB > (sizesB?.minDisplaySize ?: 0f))
                    // The display scale follows the same rule, using the display minimum and step.
                    viewModel.scaleXLarge.e(currentB - (sizesB?.displaySizeStep ?: 0f))
            }

            else -> {
                // Unset scales are saved as 1 before resetSignal is emitted.
                viewModel.sessionManager.preferences.saveFloat(viewModel.scaleSmall.l() ?: 1f, "FONT_SIZE")
                viewModel.sessionManager.preferences.saveFloat(viewModel.scaleMedium.l() ?: 1f, "DISPLAY_METRICS")
                viewModel.resetSignal.e(Unit)
            }
        }
    }
}
