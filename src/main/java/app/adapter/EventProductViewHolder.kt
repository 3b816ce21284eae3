package app.adapter

import app.screens.BaseViewHolder
import app.support.DimensionProvider
import app.ui.binding.DoubleImageBinding
import org.koin.core.component.inject

class EventProductViewHolder(val binding: DoubleImageBinding) : BaseViewHolder(binding) {
    /**
     * Koin resolves this only on the first read of value, not when the holder is created.
     */
    val dimensionsLazy: Lazy<DimensionProvider> = inject()

    /** Restarts the product's animated images, which stop while the row is off screen. */
    fun updateView() {
        // Nothing starts while an image has no controller or no animatable yet.
        binding.firstImage.controller?.animatable?.start()
        binding.secondImage.controller?.animatable?.start()
    }
}
