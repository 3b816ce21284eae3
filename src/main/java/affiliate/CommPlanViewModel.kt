/*
 * Holds the commission-plan screen state: the loaded cover, the selected affiliate group, and
 * one-shot subjects for opening or sharing a link, re-sending the cover and showing a spinner. The
 * handler classes in this package write to these fields and call loadCommPlan. That method sets
 * LOADING and subscribes to the plan request, passing the result and error callbacks to the base
 * class.
 */
package affiliate

import android.app.Application
import app.api.AffiliateApi
import app.callback.ResponseHandler
import app.callback.CallbackDispatcher
import app.screens.BaseViewModel
import app.screens.LoadingState
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.server.response.AffiliateGroupData
import com.evneren.kinglotto4d.server.response.GetCommPlanCover
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.network.ServiceFactory
import app.repository.ConfigRepository

class CommPlanViewModel(
    application: Application,
    repo: ConfigRepository,
    eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val repository: ConfigRepository = repo
    val eventManager: EventSubscribeManager = eventSubscribeManager
    /**
     * Latest plan response; its affiliateGroupDatas list backs the spinner entries and the group
     * lookup by position.
     */
    val commPlanCover = LiveDataFactory.mutableState<GetCommPlanCover>()
    /**
     * The group whose link is opened or shared; it is set from a spinner choice.
     */
    val selectedGroup = LiveDataFactory.mutableState<AffiliateGroupData>()

    /**
     * These subjects carry one-off events, unlike the state holders above.
     */
    val linkOpenEvent = LiveDataFactory.eventSubject<String>()
    val linkShareEvent = LiveDataFactory.eventSubject<String>()
    val commPlanCoverEvent = LiveDataFactory.eventSubject<GetCommPlanCover>()
    val spinnerEvent = LiveDataFactory.eventSubject<SpinnerModel>()

    fun loadCommPlan() {
        // The LOADING state is emitted before the request is subscribed.
        viewState.onNext(LoadingState.LOADING)

        // The request, its response handler and its callback dispatcher go to the base class's
        // subscribeWithResult, which owns the subscription.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L).getCommPlan(),
            ResponseHandler(this, 6),
            CallbackDispatcher(this, 5),
        )
    }
}
