/*
 * Holds the affiliate summary filter, which is two text fields plus the error and reset signals
 * around them, and fetches summaries through AffiliateApi. The consumer and callback classes
 * switch on a kind number to update these fields and to call loadSummary.
 */
package affiliate

import android.app.Application
import app.api.AffiliateApi
import com.evneren.kinglotto4d.server.response.SummaryData
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class AffiliateSummaryViewModel(application: Application, val repo: ConfigRepository) : BaseViewModel(application) {

    val groupName = LiveDataFactory.mutableStateOf("")
    val groupCode = LiveDataFactory.mutableStateOf("")
    val summaries = LiveDataFactory.mutableState<ArrayList<SummaryData>>()

    val nameError = LiveDataFactory.mutableState<Unit>()
    val codeError = LiveDataFactory.mutableState<Unit>()
    val nameReset = LiveDataFactory.eventSubject<String>()
    val codeReset = LiveDataFactory.eventSubject<String>()
    val resetAll = LiveDataFactory.eventSubject<Unit>()

    // The names the summary screen observes: groupCode is the from date and groupName the to date.
    val filterState get() = resetAll
    val fromDate get() = codeError
    val toDate get() = nameError
    val fromDatePicker get() = codeReset
    val toDatePicker get() = nameReset

    /**
     * Exposes the base class's subscribeOnMain so that outside code can bind an observable to a
     * consumer through this view model.
     */
    fun <T : Any> bindActionFlow(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    /**
     * Sends groupCode and then groupName as the request's two arguments. Kind 1 of SummaryCallback
     * takes the result and kind 0 takes the error.
     */
    fun loadSummary() {
        viewState.onNext(LoadingState.LOADING)
        subscribeWithResult(
            ServiceFactory.createService(AffiliateApi::class.java, 60L).getAffiliateSummary(groupCode.value, groupName.value),
            SummaryCallback(this, 1),
            SummaryCallback(this, 0),
        )
    }
}
