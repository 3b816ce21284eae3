/*
 * Base RecyclerView holder built on a ViewBinding's root. It pulls six shared objects from Koin as
 * lazily injected properties.
 */
package app.screens

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.support.ImageLoader
import app.support.AnalyticsTracker
import app.support.AppConfig2
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Only binding.root reaches the ViewHolder. The binding itself is not stored, so subclasses must
 * keep their own reference.
 */
abstract class BaseViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root), KoinComponent {
    val preferenceStore: SessionManager by inject()
    val sessionStore : DimensionProvider by inject()
    val accountStore: AppConfig2 by inject()
    val settingsStore: ImageLoader by inject()
    val lottoRepository: EventSubscribeManager by inject()
    val resultStore: AnalyticsTracker by inject()


}
