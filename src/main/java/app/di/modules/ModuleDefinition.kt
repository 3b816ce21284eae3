/*
 * Provides one function object whose definitionId picks what invoke builds. Id 0 folds coroutine
 * context elements into a comma-separated string, ids 1 to 22 resolve dependencies from a Koin
 * Scope passed as the first argument, and the other ids construct objects without reading either
 * argument. The caller must pair an id with matching argument types, because each branch casts
 * them without checking. Every result is then cast to T unchecked.
 */
package app.di.modules

import android.app.Application
import affiliate.BonusCommissionViewModel
import affiliate.CommPlanViewModel2
import affiliate.AffiliateViewModel
import affiliate.ReferralCoverViewModel
import app.bank.viewmodel.ApiClient
import app.bank.viewmodel.BetReceiptViewModel
import app.bank.viewmodel.DepositMethodViewModel
import app.bank.viewmodel.DepositViewModelImpl
import app.bank.viewmodel.HistoryMasterViewModel
import app.auth.AuthViewModel
import app.auth.CurrencyViewModel2
import viewmodel.OrderDetailViewModel
import app.callback.ChangePasswordViewModel
import app.repository.AccountRepository
import app.repository.ApiConfig
import app.repository.AppDatabase
import app.repository.BetRepository
import app.repository.ConfigRepository
import app.repository.ContentRepository
import app.repository.WalletRepository
import app.support.ImageLoader
import app.support.AppConfig2
import app.support.AppsFlyerManager
import app.support.AppManager
import app.support.BluetoothPrinterManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.support.SignatureManager
import app.viewmodel.AppViewModel
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ContactUsViewModel
import app.viewmodel2.PromotionViewModel
import app.bet.BetTwoViewModel2
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Needed because the final cast to the type parameter T cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinition<T>(
    val definitionId: Int
) : Function2<Any?, Any?, T> {

    /**
     * Because T is erased, a result that does not match T is not rejected here; the failure
     * surfaces where the caller uses the value as T.
     */
    override fun invoke(scope: Any?, parameters: Any?): T = when (definitionId) {
        0 -> {
            // Joins coroutine context elements into a comma-separated string
            val acc = scope as String
            // A non-String accumulator or a non-Element second argument throws ClassCastException
            // at these casts.
            val element = parameters as CoroutineContext.Element
            // The empty check avoids a leading separator: folding elements A then B goes "" to "A"
            // to "A, B".
            if (acc.length == 0) element.toString() else "$acc, $element"
        }
        // The Koin androidContext() call throws if the Koin application was started without an
        // Android context.
        1 -> AppManager((scope as Scope).androidContext())
        // Casting once inside the first argument smart-casts scope to Scope, so the later
        // scope.get calls in these branches need no further cast.
        2 -> SessionManager((scope as Scope).get(ImageLoader::class))
        3 -> AppConfig2((scope as Scope).androidContext())
        // Resolving SessionManager here runs definition 2 if it is not already available in the
        // scope.
        4 -> AppsFlyerManager((scope as Scope).androidContext(), scope.get(SessionManager::class))
        5 -> OrderDetailViewModel((scope as Scope).get(Application::class), scope.get(BetRepository::class), scope.get(SessionManager::class), scope.get(BluetoothPrinterManager::class), scope.get(EventSubscribeManager::class))
        6 -> DepositMethodViewModel((scope as Scope).get(Application::class), scope.get(WalletRepository::class), scope.get(EventSubscribeManager::class))
        7 -> DepositViewModelImpl((scope as Scope).get(Application::class), scope.get(WalletRepository::class), scope.get(SignatureManager::class))
        8 -> HistoryMasterViewModel((scope as Scope).get(Application::class), scope.get(WalletRepository::class))
        9 -> CurrencyViewModel2((scope as Scope).get(Application::class), scope.get(AppDatabase::class), scope.get(SessionManager::class))
        10 -> BetReceiptViewModel((scope as Scope).get(Application::class), scope.get(BetRepository::class), scope.get(SessionManager::class), scope.get(BluetoothPrinterManager::class), scope.get(EventSubscribeManager::class))
        11 -> BetTwoViewModel2((scope as Scope).get(Application::class), scope.get(BetRepository::class), scope.get(WalletRepository::class), scope.get(SessionManager::class), scope.get(EventSubscribeManager::class))
        12 -> PromotionViewModel((scope as Scope).get(Application::class), scope.get(ContentRepository::class), scope.get(EventSubscribeManager::class))
        13 -> ApiClient((scope as Scope).get(Application::class), scope.get(WalletRepository::class), scope.get(SessionManager::class))
        14 -> BlogCategoryViewModel((scope as Scope).get(Application::class), scope.get(ContentRepository::class), scope.get(EventSubscribeManager::class))
        15 -> BonusCommissionViewModel((scope as Scope).get(Application::class), scope.get(ConfigRepository::class))
        // Explicit type arguments are used because each get result is stored or discarded rather
        // than passed to a typed constructor parameter.
        16 -> {
            val application = (scope as Scope).get<Application>(Application::class)
            // Resolved for their side effects; the view model only takes the application
            scope.get<SessionManager>(SessionManager::class)
            scope.get<AppsFlyerManager>(AppsFlyerManager::class)
            AppViewModel(application)
        }
        17 -> CommPlanViewModel2((scope as Scope).get(Application::class), scope.get(ConfigRepository::class), scope.get(EventSubscribeManager::class))
        18 -> AffiliateViewModel((scope as Scope).get(Application::class), scope.get(ConfigRepository::class), scope.get(EventSubscribeManager::class))
        19 -> ReferralCoverViewModel((scope as Scope).get(Application::class), scope.get(ConfigRepository::class))
        20 -> ContactUsViewModel((scope as Scope).get(Application::class), scope.get(ContentRepository::class), scope.get(SessionManager::class))
        21 -> AuthViewModel((scope as Scope).get(Application::class), scope.get(AppDatabase::class), scope.get(SessionManager::class), scope.get(SignatureManager::class), scope.get(AppsFlyerManager::class))
        22 -> ChangePasswordViewModel((scope as Scope).get(Application::class), scope.get(AppDatabase::class), scope.get(SignatureManager::class))
        // These definitions take no dependencies, so both scope and parameters are ignored.
        23 -> ApiConfig()
        // Any id not matched above, including negative ids and ids above 24, falls through to a
        // new BetRepository instead of failing.
        24 -> ContentRepository()
        else -> BetRepository()
    }.let { it as T }
}
