/*
 * Builds objects on demand from an integer code: one class, shaped like a Koin definition lambda
 * that takes a Scope first, stands in for many separate factories. Each instance fixes its `kind`
 * at construction, and every call to `invoke` builds a fresh object of the kind's type. Most kinds
 * pull their constructor arguments from the Koin Scope by type, so the matching definitions must
 * be loaded before the call. Kind 0 instead merges two coroutine contexts, and no kind reads the
 * second argument for anything else.
 */
package app.di.modules

import android.app.Application
import affiliate.AffiliateSummaryViewModel
import affiliate.ReferralListViewModel
import affiliate.ReferralViewModel2
import app.auth.RegisterViewModel
import app.bank.viewmodel.DepositViewModel3
import app.bank.viewmodel.HistoryViewModel
import app.bank.viewmodel.WalletViewModel
import app.bet.BetOneViewModel
import app.bet.BetViewModel
import app.callback.ProfileViewModel
import app.repository.AccountRepository
import app.repository.ConfigRepository as AffiliateRepository
import app.repository.AppDatabase
import app.repository.BetRepository
import app.repository.ContentRepository
import app.repository.WalletRepository
import app.support.AnalyticsTracker
import app.support.AppsFlyerManager
import app.support.BluetoothPrinterManager
import app.support.ConfigProvider
import app.support.ConfigRepository
import app.support.ContextProvider
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.support.SignatureManager
import app.ui.LiveDataFactory
import app.viewmodel.AnnouncementViewModel
import app.viewmodel.NotificationManager2
import app.viewmodel.PartnershipViewModel
import app.viewmodel2.ArticleViewModel
import app.viewmodel2.ContactViewModel
import app.viewmodel2.LanguageViewModel
import app.viewmodel2.SplashViewModel
import app.viewmodel2.UpdateViewModel
import app.support.NotificationManager
import kotlin.coroutines.CoroutineContext
import main.ui.handlers.AppIconViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * The `when` yields values of unrelated types, and the cast to T at the end of `invoke` cannot be
 * checked at runtime, so this suppression is required.
 */
@Suppress("UNCHECKED_CAST")
class ServiceFactory<T>(val kind: Int) : Function2<Any, Any, T> {
    /**
     * `first` is read as a Scope for every kind except 0. Because T is erased, the closing cast
     * does nothing here, and a wrong kind for the expected type fails with ClassCastException only
     * where the caller uses the value.
     */
    override fun invoke(first: Any, second: Any): T = when (kind) {
        // Adds one element to the context: an older element with the same key is dropped
        // and the continuation interceptor, if any, is kept last.
        0 -> (first as CoroutineContext) + (second as CoroutineContext.Element)
        // Needs nothing from the scope, so each call yields a new, independent instance.
        1 -> EventSubscribeManager()
        // androidContext() returns the Android Context registered with Koin at startup, and it
        // throws if none was registered.
        2 -> ConfigProvider((first as Scope).androidContext())
        3 -> SignatureManager()
        4 -> DimensionProvider((first as Scope).androidContext())
        5 -> BluetoothPrinterManager()
        // Arguments are resolved left to right in constructor order. A null qualifier and null
        // parameters ask each `get` for the default, unqualified definition of that type.
        6 -> ProfileViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<AccountRepository>(AccountRepository::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        7 -> SplashViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<ContentRepository>(ContentRepository::class, null, null), (first as Scope).get<AppsFlyerManager>(AppsFlyerManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        8 -> DepositViewModel3((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<WalletRepository>(WalletRepository::class, null, null), (first as Scope).get<SignatureManager>(SignatureManager::class, null, null), (first as Scope).get<AppsFlyerManager>(AppsFlyerManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        // Only the Application reaches NotificationManager2. The SessionManager and
        // ContentRepository lookups still run, so a missing definition for either throws before
        // the object is built.
        9 -> {
            val application = (first as Scope).get<Application>(Application::class, null, null)
            (first as Scope).get<SessionManager>(SessionManager::class, null, null)
            (first as Scope).get<ContentRepository>(ContentRepository::class, null, null)
            // The `also` block returns the NotificationManager2 unchanged, whatever its calls
            // produce.
            NotificationManager2(application).also {
                LiveDataFactory.create<Any>()
                LiveDataFactory.create<Any>()
                LiveDataFactory.createList()
            }
        }
        // Takes the same Application, WalletRepository and EventSubscribeManager lookups as kind
        // 8, but uses no SignatureManager.
        10 -> HistoryViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<WalletRepository>(WalletRepository::class, null, null), (first as Scope).get<AppsFlyerManager>(AppsFlyerManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        11 -> ContactViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null))
        12 -> BetOneViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<BetRepository>(BetRepository::class, null, null), (first as Scope).get<WalletRepository>(WalletRepository::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        13 -> BetViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<BetRepository>(BetRepository::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<AppsFlyerManager>(AppsFlyerManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        14 -> WalletViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<WalletRepository>(WalletRepository::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        15 -> ArticleViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<ContentRepository>(ContentRepository::class, null, null))
        16 -> AppIconViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null))
        // This AffiliateRepository is app.repository.ConfigRepository under an import alias, not
        // the app.support ConfigRepository used by kind 18 and the fallback branch.
        17 -> ReferralListViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<AffiliateRepository>(AffiliateRepository::class, null, null))
        // This ConfigRepository is the app.support type, while kinds 17, 19 and 20 use the
        // app.repository type under the AffiliateRepository alias.
        18 -> UpdateViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<ConfigRepository>(ConfigRepository::class, null, null), (first as Scope).get<ContextProvider>(ContextProvider::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        19 -> ReferralViewModel2((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<AffiliateRepository>(AffiliateRepository::class, null, null), (first as Scope).get<EventSubscribeManager>(EventSubscribeManager::class, null, null))
        20 -> AffiliateSummaryViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<AffiliateRepository>(AffiliateRepository::class, null, null))
        21 -> AnnouncementViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null))
        22 -> PartnershipViewModel((first as Scope).get<Application>(Application::class, null, null))
        // This is the only kind here that resolves AppDatabase from the scope.
        23 -> RegisterViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<AppDatabase>(AppDatabase::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<SignatureManager>(SignatureManager::class, null, null), (first as Scope).get<AppsFlyerManager>(AppsFlyerManager::class, null, null))
        // The only kind here that resolves AnalyticsTracker.
        24 -> LanguageViewModel((first as Scope).get<Application>(Application::class, null, null), (first as Scope).get<SessionManager>(SessionManager::class, null, null), (first as Scope).get<AnalyticsTracker>(AnalyticsTracker::class, null, null))
        // The `run` receiver is never used, so NotificationManager is constructed without
        // dependencies. It is the app.support type, unrelated to the NotificationManager2 of kind
        // 9.
        25 -> (first as Scope).run { NotificationManager() }
        // WalletRepository is created directly with no arguments. Any kind outside 0 to 26,
        // including negative values, reaches the `else` branch below, which builds an app.support
        // ConfigRepository from the scope's ContextProvider.
        26 -> WalletRepository()
        else -> (first as Scope).run {
            (first as Scope).get<ContextProvider>(ContextProvider::class, null, null).let { ConfigRepository(it) }
        }
    }.let { it as T }
}
