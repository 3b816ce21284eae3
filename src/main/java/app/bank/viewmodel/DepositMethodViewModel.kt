package app.bank.viewmodel

import H6.a_2
import H6.b_2
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import com.evneren.kinglotto4d.module.wallet.model.DepositMethodModel
import manager.EventSubscribeManager
import repository.WalletRepository
import util.SubjectUtil

class DepositMethodViewModel(
    application: Application,
    val repository: WalletRepository,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val methodList: a_2<ArrayList<DepositMethodModel>> = SubjectUtil.create()
    val loadEvent: b_2<Unit> = SubjectUtil.createPublish()
    val openEvent: b_2<Unit> = SubjectUtil.createPublish()

    /**
     * Every call sets LOADING and issues a fresh request; callers are not deduplicated.
     */
    fun loadDepositMethods() {
        viewState.e(LoadingState.LOADING)

        // Handler codes 20 and 18 select the success and error branches inside the shared
        // dispatcher classes.
        subscribeWithResult(repository.api.user_depositMethods(), CallbackDispatcher(this@DepositMethodViewModel, 20), ResultHandler(this@DepositMethodViewModel, 18))
    }
}
