/*
 * Registers the database, the API service and five repositories as Koin singletons, so each is
 * built on first request and then shared. Their definitions come from three factory classes picked
 * by numeric codes. Koin resolves each dependency by type when it is first requested, so the order
 * of the registrations below does not decide which one can use another.
 */
package app.screens

import app.repository.AccountRepository
import app.repository.ApiService
import app.repository.AppDatabase
import app.repository.BetRepository
import app.repository.ConfigRepository
import app.repository.ContentRepository
import app.repository.WalletRepository
import app.di.modules.ModuleDefinition
import app.di.modules.ServiceFactory
import org.koin.core.module.Module

class ServiceModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.single<AppDatabase>(definition = KoinDefinitionDispatcher(23))

        module.single<ApiService>(definition = ModuleDefinition(23))

        module.single<AccountRepository>(definition = KoinDefinitionDispatcher(24))

        module.single<ContentRepository>(definition = ModuleDefinition(24))

        module.single<WalletRepository>(definition = ServiceFactory(26))

        module.single<ConfigRepository>(definition = KoinDefinitionDispatcher(25))

        module.single<BetRepository>(definition = ModuleDefinition(25))
    }
}
