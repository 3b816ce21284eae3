/*
 * Registers the app's view-model types on a Koin module, one viewModel definition for each type,
 * so that screens can get them through Koin. The class is itself a function of Module. Its invoke
 * can therefore be handed to whatever builds the module, and each call only adds definitions.
 * Three definition classes supply the builders: KoinDefinitionDispatcher, ModuleDefinition and
 * ServiceFactory. Each is constructed with an integer, and the pairing of a view-model type with a
 * class and an integer is made only here.
 */
package viewmodels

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
import app.auth.MainViewModel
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
import viewmodel.OrderDetailViewModel
import app.callback.ChangePasswordViewModel
import app.callback.DialogViewModel
import app.callback.ProfileViewModel
import app.di.modules.ModuleDefinition
import app.di.modules.ServiceFactory
import app.screens.KoinDefinitionDispatcher
import app.viewmodel.AnnouncementViewModel
import app.viewmodel.AppViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.LotteryDataViewModel
import app.viewmodel.NotificationManager2
import app.viewmodel.PartnershipViewModel
import app.viewmodel2.ArticleViewModel
import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.ContactUsViewModel
import app.viewmodel2.ContactViewModel
import app.viewmodel2.FontSizeViewModel
import app.viewmodel2.LanguageViewModel
import app.viewmodel2.MainViewModel2
import app.viewmodel2.PromotionViewModel
import app.viewmodel2.SplashViewModel
import app.viewmodel2.UpdateViewModel
import main.ui.handlers.AppIconViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The view-model module: every screen's view model, each built by its definition branch, so a
 * new instance is made for each screen that asks.
 */
class ViewModelModuleFactory(val kind: Int) : (Module) -> Unit {
    /**
     * Each line binds the type given as the type argument to a new definition object. No
     * registration reads another, so the lines can be reordered. A type's class and integer must
     * move together, because changing either one hands that type a different definition object.
     */
    override fun invoke(module: Module) {
        // module.viewModel adds a ViewModel definition. When a screen asks for that type, Koin
        // runs the given definition to build it, and the screen's ViewModelStore then holds the
        // instance. Within each definition class the integers here are all distinct:
        // KoinDefinitionDispatcher takes 4 to 22 without 20, ModuleDefinition takes 5 to 22, and
        // ServiceFactory takes 6 to 24.
        module.viewModel<MainViewModel>(definition = KoinDefinitionDispatcher(4))
        module.viewModel<WithdrawBankViewModel>(definition = KoinDefinitionDispatcher(5))
        module.viewModel<DialogViewModel>(definition = KoinDefinitionDispatcher(6))
        module.viewModel<DepositViewModel>(definition = KoinDefinitionDispatcher(7))
        module.viewModel<CurrencyViewModel>(definition = KoinDefinitionDispatcher(8))
        module.viewModel<AddBankViewModel>(definition = KoinDefinitionDispatcher(9))
        module.viewModel<BetTwoViewModel>(definition = KoinDefinitionDispatcher(10))
        module.viewModel<SettingsViewModel>(definition = KoinDefinitionDispatcher(11))
        // Written with its package because the bare MainViewModel is the app.auth one imported
        // above. Koin keys definitions by class, so the two get separate entries.
        module.viewModel<app.viewmodel2.MainViewModel>(definition = KoinDefinitionDispatcher(12))
        module.viewModel<CommPlanViewModel>(definition = KoinDefinitionDispatcher(13))
        module.viewModel<ReferralViewModel>(definition = KoinDefinitionDispatcher(14))
        module.viewModel<SpinnerProviderViewModel>(definition = KoinDefinitionDispatcher(15))
        module.viewModel<ReferralCustomNameViewModel>(definition = KoinDefinitionDispatcher(16))
        module.viewModel<LotteryDataViewModel>(definition = KoinDefinitionDispatcher(17))
        module.viewModel<AddAffiliateMemberViewModel>(definition = KoinDefinitionDispatcher(18))
        module.viewModel<MainViewModel2>(definition = KoinDefinitionDispatcher(19))
        module.viewModel<FontSizeViewModel>(definition = KoinDefinitionDispatcher(21))
        module.viewModel<HomeViewModel>(definition = KoinDefinitionDispatcher(22))
        // OrderDetailViewModel is imported from the package viewmodel, not from one under app, and
        // the import alone decides which class this entry registers.
        module.viewModel<OrderDetailViewModel>(definition = ModuleDefinition(5))
        module.viewModel<DepositMethodViewModel>(definition = ModuleDefinition(6))
        module.viewModel<DepositViewModelImpl>(definition = ModuleDefinition(7))
        module.viewModel<HistoryMasterViewModel>(definition = ModuleDefinition(8))
        module.viewModel<CurrencyViewModel2>(definition = ModuleDefinition(9))
        module.viewModel<BetReceiptViewModel>(definition = ModuleDefinition(10))
        module.viewModel<BetTwoViewModel2>(definition = ModuleDefinition(11))
        module.viewModel<PromotionViewModel>(definition = ModuleDefinition(12))
        module.viewModel<ApiClient>(definition = ModuleDefinition(13))
        module.viewModel<BlogCategoryViewModel>(definition = ModuleDefinition(14))
        module.viewModel<BonusCommissionViewModel>(definition = ModuleDefinition(15))
        module.viewModel<AppViewModel>(definition = ModuleDefinition(16))
        module.viewModel<CommPlanViewModel2>(definition = ModuleDefinition(17))
        module.viewModel<AffiliateViewModel>(definition = ModuleDefinition(18))
        module.viewModel<ReferralCoverViewModel>(definition = ModuleDefinition(19))
        module.viewModel<ContactUsViewModel>(definition = ModuleDefinition(20))
        module.viewModel<AuthViewModel>(definition = ModuleDefinition(21))
        module.viewModel<ChangePasswordViewModel>(definition = ModuleDefinition(22))
        // This ServiceFactory is the one imported from app.di.modules. The tests use a different
        // ServiceFactory from app.network, so check the import when copying these lines.
        module.viewModel<ProfileViewModel>(definition = ServiceFactory(6))
        module.viewModel<SplashViewModel>(definition = ServiceFactory(7))
        module.viewModel<DepositViewModel3>(definition = ServiceFactory(8))
        module.viewModel<NotificationManager2>(definition = ServiceFactory(9))
        module.viewModel<HistoryViewModel>(definition = ServiceFactory(10))
        module.viewModel<ContactViewModel>(definition = ServiceFactory(11))
        module.viewModel<BetOneViewModel>(definition = ServiceFactory(12))
        module.viewModel<BetViewModel>(definition = ServiceFactory(13))
        module.viewModel<WalletViewModel>(definition = ServiceFactory(14))
        module.viewModel<ArticleViewModel>(definition = ServiceFactory(15))
        module.viewModel<AppIconViewModel>(definition = ServiceFactory(16))
        module.viewModel<ReferralListViewModel>(definition = ServiceFactory(17))
        module.viewModel<UpdateViewModel>(definition = ServiceFactory(18))
        module.viewModel<ReferralViewModel2>(definition = ServiceFactory(19))
        module.viewModel<AffiliateSummaryViewModel>(definition = ServiceFactory(20))
        module.viewModel<AnnouncementViewModel>(definition = ServiceFactory(21))
        module.viewModel<PartnershipViewModel>(definition = ServiceFactory(22))
        module.viewModel<RegisterViewModel>(definition = ServiceFactory(23))
        // Koin can only resolve a view model that has its own line in this list.
        module.viewModel<LanguageViewModel>(definition = ServiceFactory(24))
    }
}
