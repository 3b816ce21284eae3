package app.bank.viewmodel

import H6.a_2
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.ResponseHandler
import app.callback.ResultHandler
import com.evneren.kinglotto4d.server.response.HistoryMasterDataCover
import enums.OpenType
import repository.WalletRepository
import util.SubjectUtil

class HistoryMasterViewModel(application: Application, val repository: WalletRepository) : BaseViewModel(application) {

    val selectedItem: a_2<OpenType> = SubjectUtil.create()
    val masterDataList: a_2<ArrayList<HistoryMasterDataCover>> = SubjectUtil.create()
    val position: a_2<Int> = SubjectUtil.create()

    fun loadMasterData() {
        viewState.e(LoadingState.LOADING)

        // Each call sets LOADING and starts a new request, with codes 20 and 23 selecting the
        // result branches.
        subscribeWithResult(repository.api.user_getHistoryMasterData(), ResultHandler(this@HistoryMasterViewModel, 20), ResponseHandler(this@HistoryMasterViewModel, 23))
    }
}
