package app.bank.viewmodel

import H6.a_2
import H6.b_2
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.ResponseHandler
import app.callback.ResultHandler
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.server.response.HistoryData
import manager.AppsFlyerManager
import manager.EventSubscribeManager
import repository.WalletRepository
import util.SubjectUtil

class HistoryViewModel(
    application: Application,
    val repository: WalletRepository,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val historyType: a_2<String> = SubjectUtil.create()
    val historyList: a_2<ArrayList<HistoryData>> = SubjectUtil.create()

    val orderList: a_2<ArrayList<HistoryData>> = SubjectUtil.create()
    val drawList: a_2<ArrayList<HistoryData>> = SubjectUtil.create()

    val detailEvent: b_2<HistoryDetailBottomModel> = SubjectUtil.createPublish()
    val selectedHistory: b_2<HistoryData> = SubjectUtil.createPublish()

    /**
     * Empty default lets the date checks treat "not chosen" the same as null.
     */
    val startDate: a_2<String> = SubjectUtil.createDefault("")
    val endDate: a_2<String> = SubjectUtil.createDefault("")

    val clearDatesEvent: a_2<Unit> = SubjectUtil.create()
    val resetEvent: a_2<Unit> = SubjectUtil.create()
    val dateEvent: b_2<String> = SubjectUtil.createPublish()
    val typeEvent: b_2<String> = SubjectUtil.createPublish()
    val refreshEvent: b_2<Unit> = SubjectUtil.createPublish()

    fun loadHistory() {
        // A first load resets paging: page 1 and no load-more in progress; otherwise pageNumber is
        // sent as is.
        if (firstLoad.l() == true) {
            viewState.e(LoadingState.LOADING)
            pageNumber.e(1)
            isLoadingMore.e(false)
        }

        subscribeWithResult(
            repository.api.user_getHistory(historyType.l(), pageNumber.l(), pageSize.l(), endDate.l(), startDate.l()),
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
