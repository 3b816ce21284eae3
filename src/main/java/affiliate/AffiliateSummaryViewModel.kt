package affiliate

import android.app.Application
import app.api.AffiliateApi
import com.evneren.kinglotto4d.server.response.SummaryData
import network.ServiceFactory
import repository.ConfigRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import util.LiveDataFactory

class AffiliateSummaryViewModel(application: Application, val repo: ConfigRepository) : BaseViewModel(application) {

    val groupName = LiveDataFactory.mutableStateOf("")
    val groupCode = LiveDataFactory.mutableStateOf("")
    val summaries = LiveDataFactory.mutableState<ArrayList<SummaryData>>()

    val nameError = LiveDataFactory.mutableState<Unit>()
    val codeError = LiveDataFactory.mutableState<Unit>()
    val nameReset = LiveDataFactory.eventSubject<String>()
    val codeReset = LiveDataFactory.eventSubject<String>()
    val resetAll = LiveDataFactory.eventSubject<Unit>()

    fun loadSummary() {
        // LOADING is posted before the request so the screen shows progress until a callback runs.
        viewState.e(LoadingState.LOADING)
        // Sends the current code and name, which may be empty; the result goes to SummaryCallback
        // kind 1 and failures to kind 0.
        subscribeWithResult(
            ServiceFactory.createService(AffiliateApi::class.java, 60L).getAffiliateSummary(groupCode.l(), groupName.l()),
            SummaryCallback(this, 1),
            SummaryCallback(this, 0),
        )
    }
}
