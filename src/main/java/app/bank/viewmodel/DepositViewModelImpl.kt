package app.bank.viewmodel

import android.app.Application
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.SignatureManager
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The telco deposit page (DepositFragment2): one telco gateway of the master data, its options as
 * a list, and the deposit request (POST add-payment-gateway-deposit) whose redirect link opens.
 */
class DepositViewModelImpl(
    application: Application,
    val repository: WalletRepository,
    val signatureManager: SignatureManager,
) : BaseViewModel(application) {
    /** The page's bag; the subscriptions made here end with the page. */
    val disposeBagInput: MutableState<DisposeBag> get() = content
    val cover: MutableState<DepositMasterDataCover> = LiveDataFactory.create()
    /**
     * This is an index into the cover's telcoGatewayList.
     */
    val gatewayIndex: MutableState<Int> = LiveDataFactory.create()

    /**
     * This is an index into optionList, not into the gateway list.
     */
    val selectedPosition: MutableState<Int> = LiveDataFactory.create()
    val toastMessage: EventSubject<String> = LiveDataFactory.createEvent()
    /** The gateway's name, shown above the options. */
    val formUpdate: MutableState<String> = LiveDataFactory.create()
    val formError: MutableState<ValidateModel> = LiveDataFactory.create()
    val optionList: MutableState<ArrayList<String>> = LiveDataFactory.create()
    val redirectLink: EventSubject<String> = LiveDataFactory.createEvent()

    /**
     * This is null when there is no index or no cover yet, or when the index is past
     * telcoGatewayList, and the handlers then do nothing.
     */
    fun gateway() = gatewayIndex.value?.let { cover.value?.telcoGatewayList?.getOrNull(it) }

    /**
     * This lets the handlers outside the class subscribe through subscribeOnMain.
     */
    fun <T : Any> subscribeInput(source: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(source, consumer)
}
