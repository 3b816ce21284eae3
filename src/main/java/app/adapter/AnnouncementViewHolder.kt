/*
 * Holds an announcement card's binding and exposes the base holder's accountStore as AppConfig2.
 */
package app.adapter

import app.screens.BaseViewHolder
import app.support.AppConfig2
import app.ui.binding.TextCardBinding

class AnnouncementViewHolder(val binding: TextCardBinding) : BaseViewHolder(binding) {
    fun appConfig(): AppConfig2 = accountStore
}
