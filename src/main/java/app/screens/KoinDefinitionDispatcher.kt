/*
 * Builds the app's Koin singles and view models from a numeric kind, so one class can serve as the
 * definition lambda for many registrations. invoke switches on kind, constructs the chosen class
 * with dependencies resolved from the scope, and casts the result to T. Each registration must
 * pair a kind with the type it is registered under. Kinds 0 to 25 map to fixed classes, and any
 * other number falls through to ContextProvider.
 */
package app.screens

import affiliate.AddAffiliateMemberViewModel
import affiliate.CommPlanViewModel
import affiliate.ReferralCustomNameViewModel
import affiliate.ReferralViewModel
import android.app.Application
import android.content.Context
import app.auth.CurrencyViewModel
import app.auth.MainViewModel
import app.auth.SettingsViewModel
import app.auth.SpinnerProviderViewModel
import app.bank.viewmodel.AddBankViewModel
import app.bank.viewmodel.DepositViewModel
import app.bank.viewmodel.WithdrawBankViewModel
import app.bet.BetTwoViewModel
import app.callback.DialogViewModel
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.ContextProvider
import app.support.SessionManager
import app.network.LocationService
import app.support.ImageLoader
import app.support.NetworkClient
import app.repository.AccountRepository
import app.repository.AppDatabase
import app.repository.ConfigRepository
import app.viewmodel.HomeViewModel
import app.viewmodel.LotteryDataViewModel
import app.viewmodel2.FontSizeViewModel
import app.viewmodel2.MainViewModel2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition factory; [kind] selects which single or view model is created, returned as
 * the type the definition is registered under.
 */
@Suppress("UNCHECKED_CAST")
class KoinDefinitionDispatcher<T>(val kind: Int) : (Scope, ParametersHolder) -> T {
    /**
     * The when yields Any, and the closing cast to T is unchecked because T is erased. A kind
     * paired with the wrong T therefore fails with ClassCastException where the caller uses the
     * value, not inside this method.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): T = when (kind) {
        // androidContext() returns the Context the Koin application was started with; kinds 0, 1
        // and 20 depend on it.
        0 -> AppConfig(scope.androidContext())
        1 -> ImageLoader(scope.androidContext())
        2 -> NetworkClient()
        3 -> AnalyticsTracker(scope.get())
        // Each scope.get() infers its type from the constructor parameter at that position. If a
        // constructor's parameters are reordered, the arguments follow without edits here. A type
        // with no definition in the scope makes Koin throw when this kind is resolved.
        4 -> MainViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        5 -> WithdrawBankViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        6 -> DialogViewModel(
            scope.get(),
        )
        7 -> DepositViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
        // Here the dependencies are fetched into typed locals and passed in the order application,
        // appDatabase, sessionManager. The order of the lookups does not change the result.
        8 -> {
            val application: Application = scope.get()
            val sessionManager: SessionManager = scope.get()
            val appDatabase: AppDatabase = scope.get()
            CurrencyViewModel(application, appDatabase, sessionManager)
        }
        9 -> AddBankViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        10 -> BetTwoViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        11 -> SettingsViewModel(
            scope.get(),
            scope.get(),
        )
        // This is fully qualified because the bare MainViewModel here names
        // app.auth.MainViewModel, which kind 4 builds.
        12 -> app.viewmodel2.MainViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        13 -> CommPlanViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
        14 -> ReferralViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
        15 -> SpinnerProviderViewModel(
            scope.get(),
            scope.get(),
        )
        16 -> ReferralCustomNameViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        17 -> LotteryDataViewModel(
            scope.get(),
        )
        18 -> AddAffiliateMemberViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        19 -> MainViewModel2(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        // This mixes the started Android context with one dependency resolved by type from the
        // scope.
        20 -> LocationService(
            scope.androidContext(),
            scope.get(),
        )
        21 -> FontSizeViewModel(
            scope.get(),
            scope.get(),
        )
        22 -> HomeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        // Kinds 2, 23, 24 and 25 take no dependencies and construct a new object on every invoke.
        // Whether one instance is shared depends on whether the definition is registered as a
        // single or a factory.
        23 -> AppDatabase()
        24 -> AccountRepository()
        25 -> ConfigRepository()
        else -> {
            // Every kind outside 0 to 25, negative values included, lands here. The Context is
            // looked up as an ordinary definition through scope.get() rather than through
            // androidContext().
            val context: Context = scope.get()
            ContextProvider(context)
        }
    }.let { it as T }
}
