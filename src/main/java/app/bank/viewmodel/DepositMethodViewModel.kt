package app.bank.viewmodel

import app.subjects.MutableState
import app.subjects.EventSubject
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import com.evneren.kinglotto4d.module.wallet.model.DepositMethodModel
import app.support.EventSubscribeManager
import app.repository.WalletRepository
import app.ui.LiveDataFactory

class DepositMethodViewModel(
    application: Application,
    val repository: WalletRepository,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val methodList: MutableState<ArrayList<DepositMethodModel>> = LiveDataFactory.create()
    val loadEvent: EventSubject<Unit> = LiveDataFactory.createPublish()
    val openEvent: EventSubject<Unit> = LiveDataFactory.createPublish()

    /**
     * Every call sets LOADING and issues a fresh request; callers are not deduplicated.
     */
    fun loadDepositMethods() {
        viewState.onNext(LoadingState.LOADING)

        // Handler codes 20 and 18 select the success and error branches inside the shared
        // dispatcher classes.
        subscribeWithResult(repository.api.user_depositMethods(), CallbackDispatcher(this@DepositMethodViewModel, 20), ResultHandler(this@DepositMethodViewModel, 18))
    }
}
