package di

import app.di.modules.ModuleDefinition
import app.di.modules.ServiceFactory
import app.network.LocationService
import app.screens.KoinDefinitionDispatcher
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.AppConfig2
import app.support.AppManager
import app.support.AppsFlyerManager
import app.support.BluetoothPrinterManager
import app.support.ConfigProvider
import app.support.ConfigRepository
import app.support.ContextProvider
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.ImageLoader
import app.support.NetworkClient
import app.support.NotificationManager
import app.support.SessionManager
import app.support.SignatureManager
import org.koin.core.module.Module

/**
 * The singles of the core (kind 1) and util (any other kind) modules; each type is built by the
 * definition branch that takes its constructor arguments from the scope.
 */
class ModuleDeclarations(val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            1 -> {
                module.single<AppConfig>(definition = KoinDefinitionDispatcher(0))
                module.single<ImageLoader>(definition = KoinDefinitionDispatcher(1))
                module.single<NetworkClient>(definition = KoinDefinitionDispatcher(2))
                module.single<AnalyticsTracker>(definition = KoinDefinitionDispatcher(3))
                module.single<LocationService>(definition = KoinDefinitionDispatcher(20))
                module.single<ContextProvider>(definition = KoinDefinitionDispatcher(26))
                module.single<AppManager>(definition = ModuleDefinition(1))
                module.single<SessionManager>(definition = ModuleDefinition(2))
                module.single<AppConfig2>(definition = ModuleDefinition(3))
                module.single<AppsFlyerManager>(definition = ModuleDefinition(4))
            }
            else -> {
                module.single<EventSubscribeManager>(definition = ServiceFactory(1))
                module.single<ConfigProvider>(definition = ServiceFactory(2))
                module.single<SignatureManager>(definition = ServiceFactory(3))
                module.single<DimensionProvider>(definition = ServiceFactory(4))
                module.single<BluetoothPrinterManager>(definition = ServiceFactory(5))
                module.single<NotificationManager>(definition = ServiceFactory(25))
                module.single<ConfigRepository>(definition = ServiceFactory(27))
            }
        }
    }
}
