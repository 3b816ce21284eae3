package app.bank.viewmodel

import app.subjects.MutableState
import app.subjects.EventSubject
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.ResponseHandler
import app.callback.ResultHandler
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.server.response.HistoryData
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.repository.WalletRepository
import app.ui.LiveDataFactory

class HistoryViewModel(
    application: Application,
    val repository: WalletRepository,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val historyType: MutableState<String> = LiveDataFactory.create()
    val historyList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()

    val orderList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()
    val drawList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()

    val detailEvent: EventSubject<HistoryDetailBottomModel> = LiveDataFactory.createPublish()
    val selectedHistory: EventSubject<HistoryData> = LiveDataFactory.createPublish()

    /**
     * Empty default lets the date checks treat "not chosen" the same as null.
     */
    val startDate: MutableState<String> = LiveDataFactory.createDefault("")
    val endDate: MutableState<String> = LiveDataFactory.createDefault("")

    val clearDatesEvent: MutableState<Unit> = LiveDataFactory.create()
    val resetEvent: MutableState<Unit> = LiveDataFactory.create()
    val dateEvent: EventSubject<String> = LiveDataFactory.createPublish()
    val typeEvent: EventSubject<String> = LiveDataFactory.createPublish()
    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createPublish()

    fun loadHistory() {
        // A first load resets paging: page 1 and no load-more in progress; otherwise pageNumber is
        // sent as is.
        if (firstLoad.value == true) {
            viewState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isLoadingMore.onNext(false)
        }

        subscribeWithResult(
            repository.api.user_getHistory(historyType.value, pageNumber.value, pageSize.value, endDate.value, startDate.value),
            ResultHandler(
                this@HistoryViewModel,
                19,
            ),
            ResponseHandler(
                this@HistoryViewModel,
                22,
            ),
        )
    }
}
