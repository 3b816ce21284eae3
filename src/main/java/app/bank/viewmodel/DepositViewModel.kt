/*
 * Extends DepositViewModel3, which holds the bank-deposit state used below (banks, options,
 * masterData, submitEvent, refreshEvent, reference and more), and adds two wiring methods over one
 * Input. setupInput connects the receipt page's streams to DepositMasterDataConsumer,
 * BankSelectionConsumer and DepositHandler, chosen by kind number. bindInput connects the gateway
 * page's cover, gateway index and submit to the gateway deposit. The AppsFlyer and event managers
 * come from Koin rather than the constructor.
 */
package app.bank.viewmodel

import android.app.Application
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import app.repository.WalletRepository
import app.screens.LoadingState
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.SignatureManager
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import app.ui.adapter.BankAdapter
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import org.koin.java.KoinJavaComponent

/**
 * The deposit pages: the bank transfer with a receipt (ReceiptUploadFragment, [setupInput]; the
 * work is done by the [DepositViewModel3] handlers) and the payment gateway (DepositFragment,
 * [bindInput]), whose redirect link the page opens.
 */
class DepositViewModel(
    application: Application,
    repo: WalletRepository,
    signatureManager: SignatureManager,
) : DepositViewModel3(application, repo, signatureManager, KoinJavaComponent.get(app.support.AppsFlyerManager::class.java), KoinJavaComponent.get(app.support.EventSubscribeManager::class.java)) {

    /** What a deposit page feeds in; each page overrides the members it has. */
    interface Input {
        fun getDisposeBag(): DisposeBag? = null
        /**
         * Every stream member defaults to Observable.never(), which never emits, so the consumer
         * wired to a member a page does not override is never called.
         */
        fun onResume(): Observable<Unit> = Observable.never()
        fun onDepositMasterData(): Observable<DepositMasterDataCover> = Observable.never()
        fun onSearchInputChange(): Observable<String> = Observable.never()
        fun onReceiptPath(): Observable<String> = Observable.never()
        fun onUploadReceiptClick(): Observable<Unit> = Observable.never()
        fun onRemoveFileClick(): Observable<Unit> = Observable.never()
        fun onSubmitClick(): Observable<Unit> = Observable.never()
        fun onBankPositionClick(): Observable<Int> = Observable.never()
        fun onBankAdapter(): Observable<BankAdapter> = Observable.never()
        fun onPaymentTypeSelected(): Observable<Int> = Observable.never()
        fun lifecycle(): Observable<Unit> = Observable.never()
        fun cover(): Observable<DepositMasterDataCover?> = Observable.never()
        fun amount(): Observable<Int?> = Observable.never()
        fun spinnerClick(): Observable<Unit> = Observable.never()
        fun submitClick(): Observable<Unit> = Observable.never()
    }

    // Bank transfer outputs
    val bankList: Observable<ArrayList<com.evneren.kinglotto4d.server.response.Bank>> get() = banks
    val selectedBankName: Observable<String> get() = label
    val paymentTypeList: Observable<ArrayList<String>> get() = options
    /**
     * The payment-type row shows only while the option list has entries.
     */
    val isPaymentTypeVisible: Observable<Boolean> get() = options.map { it.isNotEmpty() }
    val bankError: Observable<ValidateModel> get() = amountValidation
    val submitButtonText: MutableState<Int> = LiveDataFactory.createDefault(R.string.deposit)
    val removeReceipt: EventSubject<Unit> = LiveDataFactory.createEvent()
    val openFilePicker: EventSubject<Unit> = LiveDataFactory.createEvent()
    val receiptPreview: EventSubject<Any> = LiveDataFactory.createEvent()
    /**
     * Completion comes through the shared event bus rather than the request result. Only
     * DEPOSIT_FINISH events pass, mapped to Unit.
     */
    val depositSuccess: Observable<Unit> get() = eventSubscribeManager.events.filter { it.type == ActionType.DEPOSIT_FINISH }.map { }
    /** Bank selection opens the submit; nothing is sent without a chosen bank. */
    val isSubmitEnabled: Observable<Boolean> get() = hasExpandedBank
    val messages: MutableState<String> get() = message

    // Payment gateway state and outputs
    val gatewayIndex: MutableState<Int> = LiveDataFactory.create()
    /** The typed amount (ResultListener kind 6). */
    val textInput: MutableState<String> = LiveDataFactory.create()
    val coverSelectEvent: MutableState<String> = LiveDataFactory.create()
    val amountEvent: MutableState<Int> = LiveDataFactory.create()
    val amountError: MutableState<ValidateModel> = LiveDataFactory.create()
    val errorEvent: Observable<ValidateModel> get() = amountError
    val redirectLinkEvent: EventSubject<String> = LiveDataFactory.createEvent()

    fun setupInput(input: Input) {
        // This runs first so the page's bag is in content before any of the subscriptions below
        // are made.
        input.getDisposeBag()?.let { content.onNext(it) }
        subscribeOnMain(input.onDepositMasterData(), DepositMasterDataConsumer(this, 1))
        subscribeOnMain(input.onResume(), DepositMasterDataConsumer(this, 2))
        // refreshEvent belongs to the view model, not the page. Kind 0 of
        // DepositMasterDataConsumer answers it.
        subscribeOnMain(refreshEvent, DepositMasterDataConsumer(this, 0))
        subscribeOnMain(input.onSearchInputChange(), BankSelectionConsumer(this, 1))
        subscribeOnMain(input.onReceiptPath(), DepositHandler(this, 2))
        subscribeOnMain(input.onUploadReceiptClick(), openFilePicker::onNext)
        subscribeOnMain(input.onRemoveFileClick()) {
            // Emptying reference drops the chosen receipt before the page is told to clear its
            // preview.
            reference.onNext("")
            removeReceipt.onNext(Unit)
        }
        subscribeOnMain(input.onSubmitClick(), BankSelectionConsumer(this, 2))
        // submitGateway also emits submitEvent, so a gateway submit reaches DepositHandler kind 3
        // as well whenever setupInput was called.
        subscribeOnMain(submitEvent, DepositHandler(this, 3))
        subscribeOnMain(input.onBankAdapter(), BankSelectionConsumer(this, 3))
        // A tapped bank is chosen and expanded; BankAdapter reports the layout change back.
        subscribeOnMain(input.onBankPositionClick()) {
            DepositMasterDataConsumer(this, 3).accept(it)
            // When bankResponse holds no adapter yet, only the selection is kept.
            bankResponse.value?.updateSelectedPosition(it)
        }
        subscribeOnMain(input.onPaymentTypeSelected(), BankSelectionConsumer(this, 0))
        // Every event on the shared bus is passed to DepositHandler kind 1 without filtering.
        subscribeOnMain(eventSubscribeManager.events, DepositHandler(this, 1))
    }

    fun bindInput(input: Input) {
        // Null covers are dropped before the not-null assertion, so the consumer only ever gets a
        // real cover.
        subscribeOnMain(input.cover().filter { it != null }.map { it!! }, DepositMasterDataConsumer(this, 1))
        // The value from amount() is used as the gateway's position: it sets gatewayIndex, which
        // gateway() reads, and it is also put on amountEvent.
        subscribeOnMain(input.amount().filter { it != null }.map { it!! }) {
            gatewayIndex.onNext(it)
            amountEvent.onNext(it)
            // The amount field's hint: "Amount (Min x / Max y)".
            gateway()?.let { gateway ->
                val context = getApplication<Application>()
                // For a gateway with min 10 and max 500 the hint reads Amount (Min 10.0 / Max
                // 500.0). A missing limit is printed as null.
                coverSelectEvent.onNext("${context.getString(R.string.amount)} (${context.getString(R.string.min)} ${gateway.minAmount?.toDouble()} / ${context.getString(R.string.max)} ${gateway.maxAmount?.toDouble()})")
            }
        }
        subscribeOnMain(input.submitClick()) { submitGateway() }
    }

    /**
     * Null when no index is set, when the master data or its gateway list is missing, or when the
     * index is past the end of the list.
     */
    private fun gateway() = gatewayIndex.value?.let { masterData.value?.paymentGatewayList?.getOrNull(it) }

    /** POST add-payment-gateway-deposit, signed over the gateway code like the bank deposit over its bank. */
    private fun submitGateway() {
        // Nothing is sent without a gateway code.
        val code = gateway()?.gatewayCode ?: return
        val params = AddDepositParams(paymentGatewayCode = code, amount = textInput.value)
        params.signature = signatureManager.sign(code)
        viewState.onNext(LoadingState.DISPLAY_LOADING)
        // CallbackDispatcher kind 21 takes the success and ResultHandler kind 22 the failure.
        subscribeWithResult(repo.api.addPaymentGatewayDeposit(params), CallbackDispatcher(this, 21), ResultHandler(this, 22))
        // submitEvent is emitted as soon as the request is started, not when it ends.
        submitEvent.onNext(Unit)
    }
}
