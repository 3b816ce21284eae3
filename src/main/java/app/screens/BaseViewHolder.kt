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
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * Each dependency is resolved lazily on first access, not when the holder is created.
 */
abstract class BaseViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolution uses the holder's own scope when it is a KoinScopeComponent, otherwise the root
     * scope.
     */
    val preferenceStore: SessionManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<SessionManager>()
    }
    val sessionStore : DimensionProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<DimensionProvider>()
    }
    val accountStore: AppConfig2 by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<AppConfig2>()
    }
    val settingsStore: ImageLoader by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<ImageLoader>()
    }
    val lottoRepository: EventSubscribeManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        ( if(this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<EventSubscribeManager>()
    }
    val resultStore: AnalyticsTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
        ( if(this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<AnalyticsTracker>()
    }


}
