/*
 * Loads the history master data and tracks which history type is open. setupInput sends openType
 * values through DetailHandler type 0 into selectedItem. It merges created, refresh and retry into
 * DetailHandler type 1, which calls loadMasterData.
 */
package app.bank.viewmodel

import app.subjects.MutableState
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.ResponseHandler
import app.callback.ResultHandler
import com.evneren.kinglotto4d.server.response.HistoryMasterDataCover
import com.evneren.kinglotto4d.common.model.OpenType
import app.repository.WalletRepository
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.core.Observable

class HistoryMasterViewModel(application: Application, val repository: WalletRepository) : BaseViewModel(application) {

    val selectedItem: MutableState<OpenType> = LiveDataFactory.create()
    val masterDataList: MutableState<ArrayList<HistoryMasterDataCover>> = LiveDataFactory.create()
    val position: MutableState<Int> = LiveDataFactory.create()

    /** What HistoryActivity feeds in. */
    interface Input {
        fun activityLifecycle(): Observable<Unit>
        // Each emitted OpenType replaces selectedItem.
        fun openType(): Observable<OpenType>
        fun onCreated(): Observable<Unit>
        fun onRefresh(): Observable<Unit>
        fun onRetry(): Observable<Unit>
    }

    fun setupInput(input: Input) {
        subscribeOnMain(input.openType(), DetailHandler(this, 0))
        subscribeOnMain(Observable.merge(input.onCreated(), input.onRefresh(), input.onRetry()), DetailHandler(this, 1))
    }

    fun loadMasterData() {
        viewState.onNext(LoadingState.LOADING)

        // LOADING is set before the request; the response goes to ResultHandler type 20 and
        // ResponseHandler type 23.
        subscribeWithResult(repository.api.getHistoryMasterData(), ResultHandler(this@HistoryMasterViewModel, 20), ResponseHandler(this@HistoryMasterViewModel, 23))
    }
}
