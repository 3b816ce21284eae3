/*
 * Drives the deposit-method screen: setupInput wires the screen's signals to small handlers that
 * either fetch deposit master data or emit one-shot events. Created, refresh and retry all go
 * through LoadHandler type 0 to loadDepositMethods. The lifecycle signal becomes loadEvent, and
 * info clicks and DEFAULT action events from eventSubscribeManager both become openEvent.
 */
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
import io.reactivex.rxjava3.core.Observable

class DepositMethodViewModel(
    application: Application,
    val repository: WalletRepository,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val methodList: MutableState<ArrayList<DepositMethodModel>> = LiveDataFactory.create()
    val loadEvent: EventSubject<Unit> = LiveDataFactory.createPublish()
    val openEvent: EventSubject<Unit> = LiveDataFactory.createPublish()

    /** What DepositActivity feeds in. */
    interface Input {
        fun activityLifecycle(): Observable<Unit>
        fun onCreated(): Observable<Unit>
        fun onRefresh(): Observable<Unit>
        fun onRetry(): Observable<Unit>
        fun onInfoClick(): Observable<Unit>
    }

    fun setupInput(input: Input) {
        // Merging makes first load, pull-to-refresh and retry the same request.
        subscribeOnMain(Observable.merge(input.onCreated(), input.onRefresh(), input.onRetry()), LoadHandler(this, 0))
        subscribeOnMain(input.activityLifecycle(), LoadHandler(this, 1))
        // The info icon opens the deposit notes (EventDispatcher 18 on openEvent).
        subscribeOnMain(input.onInfoClick(), openEvent::onNext)
        subscribeOnMain(eventSubscribeManager.events, EventHandler(this, 1))
    }

    fun loadDepositMethods() {
        viewState.onNext(LoadingState.LOADING)

        // LOADING is set first; the response goes to CallbackDispatcher type 20 and ResultHandler
        // type 18.
        subscribeWithResult(repository.api.getDepositMasterData(), CallbackDispatcher(this@DepositMethodViewModel, 20), ResultHandler(this@DepositMethodViewModel, 18))
    }
}
