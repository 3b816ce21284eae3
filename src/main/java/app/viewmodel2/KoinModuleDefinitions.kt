/*
 * Works as one function object whose behaviour is fixed by the integer given to the constructor,
 * so the same class serves as a contact predicate and as two Koin module builders. With type 0 it
 * takes a ContactUs or null and returns a Boolean. With type 1 it fills a Koin Module with factory
 * definitions for the app's view models and a few helpers. With any other type it adds a single
 * LocationService. The module branches change the Module they receive and return Unit, and every
 * get() inside a definition is resolved only when Koin builds that instance, not when the
 * definition is added.
 */
package app.viewmodel2

import affiliate.AddAffiliateMemberViewModel
import affiliate.AffiliateSummaryViewModel
import affiliate.AffiliateViewModel
import affiliate.BonusCommissionViewModel
import affiliate.CommPlanViewModel
import affiliate.CommPlanViewModel2
import affiliate.ReferralCoverViewModel
import affiliate.ReferralCustomNameViewModel
import affiliate.ReferralListViewModel
import affiliate.ReferralViewModel
import affiliate.ReferralViewModel2
import app.auth.AuthViewModel
import app.auth.CurrencyViewModel
import app.auth.CurrencyViewModel2
import app.auth.LoginViewModel
import app.auth.RegisterViewModel
import app.auth.SettingsViewModel
import app.auth.SpinnerProviderViewModel
import app.bank.viewmodel.AddBankViewModel
import app.bank.viewmodel.ApiClient
import app.bank.viewmodel.BetReceiptViewModel
import app.bank.viewmodel.DepositMethodViewModel
import app.bank.viewmodel.DepositViewModel
import app.bank.viewmodel.DepositViewModel3
import app.bank.viewmodel.DepositViewModelImpl
import app.bank.viewmodel.HistoryMasterViewModel
import app.bank.viewmodel.HistoryViewModel
import app.bank.viewmodel.WalletViewModel
import app.bank.viewmodel.WithdrawBankViewModel
import app.bet.BetOneViewModel
import app.bet.BetTwoViewModel
import app.bet.BetTwoViewModel2
import app.bet.BetViewModel
import app.callback.ChangePasswordViewModel
import app.callback.DialogViewModel
import app.callback.ForgotPasswordViewModel
import app.callback.ProfileViewModel
import app.location.LocationService
import app.viewmodel.AffiliateListViewModel
import app.viewmodel.AnnouncementViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.NotificationManager2
import app.viewmodel.NotificationViewModel
import app.viewmodel.PartnershipViewModel
import com.evneren.kinglotto4d.server.response.ContactUs
import main.ui.handlers.AppIconViewModel
import org.koin.core.module.Module

/**
 * The type is fixed at construction and checked again on every invoke call. Only 0 and 1 have
 * their own branches, so every other value, including negatives, takes the LocationService branch.
 * The input is cast without a type check, so passing an object of the wrong class for the chosen
 * type throws ClassCastException instead of returning null.
 */
class KoinModuleDefinitions(val type: Int) : (Any?) -> Any? {
    /**
     * Returns a boxed Boolean for type 0 and Unit for every other type, so a caller must cast the
     * result to what it expects; the Any? signature lets one class fit all three uses.
     */
    override fun invoke(input: Any?): Any? {
        return when (type) {
            // A null input gives true, because the safe call skips the let block and the elvis
            // supplies true. Otherwise the let block decides. Key "phone" with value "" gives
            // true, key "phone" with value "555" gives false, and key "whatsapp_otp" with value
            // "555" gives true, because a key match wins whatever the value. Keys are compared
            // with case-sensitive equality, so "WhatsApp_OTP" would not match.
            0 -> {
                // True for contacts without a value and for the WhatsApp bot/forgot/OTP entries
                (input as ContactUs?)?.let { contact ->
                    contact.value.isNullOrEmpty() || contact.key == "whatsapp_bot" || contact.key == "whatsapp_forgot" || contact.key == "whatsapp_otp"
                } ?: true
            }

            // Casts the input to a Koin Module and registers definitions inside apply, so they
            // land in the caller's own module object. Every registration in this branch is a
            // factory, so each injection or get call builds a new instance. Two screens asking for
            // the same type therefore never share one object through these definitions.
            1 -> {
                (input as Module).apply {
                    // Each get() takes its type from the constructor parameter it is passed to.
                    // Resolution happens only when this lambda runs, so a dependency with no
                    // definition in the container makes the request for this view model fail at
                    // that moment, not when the module is loaded.
                    factory<AuthViewModel> {
                        AuthViewModel(
                            authUseCase = get(),
                            sharedPrefs = get(),
                            authRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Needs only the language service and shared preferences. CurrencyViewModel2
                    // further down is a separate type with its own definition and a larger set of
                    // dependencies, so changing one does not affect the other.
                    factory<CurrencyViewModel> {
                        CurrencyViewModel(
                            apiLanguageService = get(),
                            sharedPrefs = get()
                        )
                    }
                    // Named arguments tie each get() to a parameter by name. Reordering the
                    // constructor's parameters needs no change here, but renaming or removing one
                    // breaks compilation of this block.
                    factory<SettingsViewModel> {
                        SettingsViewModel(
                            repositoryV1 = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            sharedPrefs = get(),
                            appPreferences = get(),
                            userUseCase = get(),
                            userRepository = get()
                        )
                    }
                    factory<SpinnerProviderViewModel> {
                        SpinnerProviderViewModel(
                            repositoryV1 = get(),
                            bankRepository = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // LocalViewModelX is not imported, so it resolves from this file's own
                    // package. The same holds for LanguageViewModel, SplashViewModel,
                    // PromotionViewModel, MainViewModel, LotteryResultViewModel, SplashViewModel2
                    // and FontSizeViewModel below.
                    factory<LocalViewModelX> {
                        LocalViewModelX(
                            repositoryV1 = get(),
                            bankRepository = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            serverApiService = get(),
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // Takes the same four dependencies as the AuthViewModel definition. Because
                    // they are separate definitions, a change to what one constructor needs must
                    // be made in each block on its own.
                    factory<LoginViewModel>{
                        LoginViewModel(
                            authUseCase = get(),
                            sharedPrefs = get(),
                            authRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Unlike the two auth-related definitions above, this one receives rulesCase
                    // and appPreferences and no authUseCase or authRepository.
                    factory<RegisterViewModel> {
                        RegisterViewModel(
                            apiLanguageService = get(),
                            sharedPrefs = get(),
                            rulesCase = get(),
                            appPreferences = get()
                        )
                    }
                    // Receives exactly the seven dependencies of LocalViewModelX. WalletViewModel
                    // further down gets the same set in a different argument order, which named
                    // arguments make harmless.
                    factory<HomeViewModel> {
                        HomeViewModel(
                            repositoryV1 = get(),
                            bankRepository = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            serverApiService = get(),
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // Needs no preference store, only the auth use case, the auth repository and
                    // the language service.
                    factory<ChangePasswordViewModel> {
                        ChangePasswordViewModel(
                            authUseCase = get(),
                            authRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // ms2Case is resolved here and nowhere else in this module, so changing its
                    // definition affects only this view model among these factories.
                    factory<LanguageViewModel> {
                        LanguageViewModel(
                            ms2Case = get(),
                            authUseCase = get(),
                            apiLanguageService = get(),
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // Depends only on authRepository and the language service, with no
                    // authUseCase, unlike the change-password definition above.
                    factory<ForgotPasswordViewModel> {
                        ForgotPasswordViewModel(
                            authRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Same dependency set as HomeViewModel minus sharedPrefs.
                    factory<ProfileViewModel> {
                        ProfileViewModel(
                            repositoryV1 = get(),
                            bankRepository = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            serverApiService = get(),
                            appPreferences = get()
                        )
                    }
                    // WithdrawBankViewModel, DepositViewModel3 and AddBankViewModel all receive
                    // the same five dependencies: bankUseCase, userRepository, bankRepository,
                    // appPreferences and apiLanguageService.
                    factory<WithdrawBankViewModel> {
                        WithdrawBankViewModel(
                            bankUseCase = get(),
                            userRepository = get(),
                            bankRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Registered under its concrete type only. A request for DepositViewModel
                    // resolves the separate definition below, even though both take the same two
                    // dependencies.
                    factory<DepositViewModelImpl> {
                        DepositViewModelImpl(
                            bankRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Built from repositoryV1 and bankRepository. SplashViewModel2 below is a
                    // distinct type that takes lotteryRepository in place of repositoryV1.
                    factory<SplashViewModel> {
                        SplashViewModel(
                            repositoryV1 = get(),
                            bankRepository = get()
                        )
                    }
                    // Needs only sharedPrefs, so it can be built as long as that single definition
                    // exists.
                    factory<DialogViewModel> {
                        DialogViewModel(
                            sharedPrefs = get()
                        )
                    }
                    // Needs no sharedPrefs, unlike DepositMethodViewModel below, which takes both
                    // preference holders.
                    factory<DepositViewModel3> {
                        DepositViewModel3(
                            bankUseCase = get(),
                            userRepository = get(),
                            bankRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Shares its two dependencies with DepositViewModelImpl, but Koin keys
                    // definitions by type, so the two never satisfy each other's requests.
                    factory<DepositViewModel> {
                        DepositViewModel(
                            bankRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // The only deposit-related definition here that receives both sharedPrefs and
                    // appPreferences.
                    factory<DepositMethodViewModel> {
                        DepositMethodViewModel(
                            bankRepository = get(),
                            apiLanguageService = get(),
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // Built fresh for every request like the view models. NotificationViewModel
                    // further down takes the identical four dependencies.
                    factory<NotificationManager2> {
                        NotificationManager2(
                            sharedPrefs = get(),
                            userRepository = get(),
                            bankRepository = get(),
                            appPreferences = get()
                        )
                    }
                    // Needs no repository at all, only the two preference holders.
                    factory<HistoryMasterViewModel> {
                        HistoryMasterViewModel(
                            sharedPrefs = get(),
                            appPreferences = get()
                        )
                    }
                    // History data comes through lotteryRepository here, not through
                    // bankRepository.
                    factory<HistoryViewModel> {
                        HistoryViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    factory<AddBankViewModel> {
                        AddBankViewModel(
                            userRepository = get(),
                            bankRepository = get(),
                            bankUseCase = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Resolves lotteryRepository and appPreferences in addition to the two
                    // dependencies of CurrencyViewModel.
                    factory<CurrencyViewModel2> {
                        CurrencyViewModel2(
                            lotteryRepository = get(),
                            sharedPrefs = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Written with its full package path. With no import of another
                    // ContactViewModel in this file, it names the class in this file's own
                    // package.
                    factory<app.viewmodel2.ContactViewModel> {
                        app.viewmodel2.ContactViewModel(
                            announcementRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Built from lotteryRepository and the language service only.
                    factory<BetReceiptViewModel> {
                        BetReceiptViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // The only bet-related definition that also receives serverApiService.
                    factory<BetOneViewModel> {
                        BetOneViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            sharedPrefs = get(),
                            serverApiService = get(),
                            apiLanguageService = get()
                        )
                    }
                    // BetTwoViewModel and BetTwoViewModel2 are separate types built from the
                    // identical four dependencies.
                    factory<BetTwoViewModel> {
                        BetTwoViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    factory<BetTwoViewModel2> {
                        BetTwoViewModel2(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Same as the BetTwo definitions but without appPreferences.
                    factory<BetViewModel> {
                        BetViewModel(
                            lotteryRepository = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Takes the same three dependencies as AnnouncementViewModel further down.
                    factory<PromotionViewModel> {
                        PromotionViewModel(
                            announcementRepository = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Same seven dependencies as HomeViewModel, with sharedPrefs named last.
                    factory<WalletViewModel> {
                        WalletViewModel(
                            repositoryV1 = get(),
                            bankRepository = get(),
                            repositoryV2 = get(),
                            apiLanguageService = get(),
                            serverApiService = get(),
                            appPreferences = get(),
                            sharedPrefs = get()
                        )
                    }
                    // The smallest definition here, needing only repositoryV1.
                    factory<MainViewModel> {
                        MainViewModel(
                            repositoryV1 = get()
                        )
                    }
                    // ApiClient is registered as a factory like the view models. Each request
                    // builds a new client around whatever apiService and dbHelper resolve to, so
                    // any state the client keeps of its own is not shared between requesters.
                    factory<ApiClient> {
                        ApiClient(
                            apiService = get(),
                            dbHelper = get()
                        )
                    }
                    // CommPlanViewModel2 below is a separate type that omits appPreferences.
                    factory<CommPlanViewModel> {
                        CommPlanViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Needs only lotteryRepository and the language service.
                    factory<LotteryResultViewModel> {
                        LotteryResultViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Fully qualified to this file's own package, like ContactViewModel, and built
                    // from announcementRepository alone.
                    factory<app.viewmodel2.ArticleViewModel> {
                        app.viewmodel2.ArticleViewModel(
                            announcementRepository = get()
                        )
                    }
                    // ReferralViewModel2 further down receives the identical four dependencies.
                    factory<ReferralViewModel> {
                        ReferralViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Needs only lotteryRepository and the language service.
                    factory<ReferralCustomNameViewModel> {
                        ReferralCustomNameViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Needs only sharedPrefs.
                    factory<AppIconViewModel> {
                        AppIconViewModel(
                            sharedPrefs = get()
                        )
                    }
                    // AffiliateListViewModel and AddAffiliateMemberViewModel both depend on
                    // affRepository rather than lotteryRepository.
                    factory<AffiliateListViewModel> {
                        AffiliateListViewModel(
                            affRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // BonusCommissionViewModel and ReferralListViewModel below receive the same
                    // three dependencies.
                    factory<BonusCommissionViewModel> {
                        BonusCommissionViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    factory<ReferralListViewModel> {
                        ReferralListViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Subscriber is built per request from i3Case, userRepository and
                    // bankRepository. i3Case is resolved only here among these definitions.
                    factory<app.viewmodel2.Subscriber> {
                        app.viewmodel2.Subscriber(
                            i3Case = get(),
                            userRepository = get(),
                            bankRepository = get()
                        )
                    }
                    // Same four dependencies as NotificationManager2, but registered as its own
                    // type, so the two are never interchangeable when resolved.
                    factory<NotificationViewModel> {
                        NotificationViewModel(
                            sharedPrefs = get(),
                            userRepository = get(),
                            bankRepository = get(),
                            appPreferences = get()
                        )
                    }
                    // Takes one dependency fewer than CommPlanViewModel: no appPreferences.
                    factory<CommPlanViewModel2> {
                        CommPlanViewModel2(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    factory<ReferralViewModel2> {
                        ReferralViewModel2(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Needs affRepository and the language service only.
                    factory<AddAffiliateMemberViewModel> {
                        AddAffiliateMemberViewModel(
                            affRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // The only definition here that needs both affRepository and
                    // lotteryRepository, so either definition missing makes requests for it fail.
                    factory<AffiliateViewModel> {
                        AffiliateViewModel(
                            affRepository = get(),
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Built from lotteryRepository and the language service only.
                    factory<AffiliateSummaryViewModel> {
                        AffiliateSummaryViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Same three dependencies as the bonus-commission and referral-list
                    // definitions.
                    factory<ReferralCoverViewModel> {
                        ReferralCoverViewModel(
                            lotteryRepository = get(),
                            appPreferences = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Takes the same announcementRepository, sharedPrefs and language service as
                    // PromotionViewModel.
                    factory<AnnouncementViewModel> {
                        AnnouncementViewModel(
                            announcementRepository = get(),
                            sharedPrefs = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Takes lotteryRepository where SplashViewModel takes repositoryV1, so the two
                    // splash types depend on different definitions.
                    factory<SplashViewModel2> {
                        SplashViewModel2(
                            lotteryRepository = get(),
                            bankRepository = get()
                        )
                    }
                    // Needs lotteryRepository and the language service only.
                    factory<PartnershipViewModel> {
                        PartnershipViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                    // Last definition in the block and, like the previous one, needs only
                    // lotteryRepository and the language service.
                    factory<FontSizeViewModel> {
                        FontSizeViewModel(
                            lotteryRepository = get(),
                            apiLanguageService = get()
                        )
                    }
                }
                // Yields Unit instead of the module, so whoever invokes this branch cannot chain
                // on the result and must rely on the changes made to the Module it passed in.
                Unit
            }

            else -> {
                (input as Module).single<LocationService> { LocationService() }
                // The single definition added on the line above gives one LocationService shared
                // by every requester in the container. Koin creates it through the no-argument
                // constructor, so it gets no injected dependencies, and this branch then yields
                // Unit just as the factory branch does.
                Unit
            }
        }
    }
}
