/*
 * Holds a home menu row's image-and-text binding and exposes accountStore as AppConfig2.
 */
package app.adapter

import app.screens.BaseViewHolder
import app.support.AppConfig2
import app.ui.binding.ImageTextBinding

class HomeMenuViewHolder(val binding: ImageTextBinding) : BaseViewHolder(binding) {
    fun appConfig(): AppConfig2 = accountStore
}
