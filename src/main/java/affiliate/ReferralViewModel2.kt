package affiliate

import android.app.Application
import app.api.AffiliateApi
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.ReferralUser
import app.support.EventSubscribeManager
import app.ui.LiveDataFactory
import app.subjects.MutableState
import app.subjects.EventSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Loads the downline referral list page by page and holds its filters and screen events.
 * loadReferrals reads the page number, page size, searchKeyword and the two date filters at call
 * time. It requests through AffiliateApi.getDownline, sending results to CallbackDispatcher(this,
 * 3) and errors to ResultHandler(this, 4). Callers set firstLoad just before calling: true shows
 * loading, resets to page 1 and sets isLoadingMore to false. activeUsers and inactiveUsers are not
 * written in this class.
 */
class ReferralViewModel2(
    application: Application,
    val repo: ConfigRepository,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    val referralUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.create()
    val activeUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.create()
    val inactiveUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.create()
    /**
     * nameInput and emailInput start as empty strings, so the empty-date check in
     * ReferralEventConsumer fails until both dates are picked.
     */
    val nameInput: MutableState<String> = LiveDataFactory.createDefault("")
    val emailInput: MutableState<String> = LiveDataFactory.createDefault("")
    val searchKeyword: MutableState<String> = LiveDataFactory.create()
    val nameEmptyEvent: MutableState<Unit> = LiveDataFactory.create()
    val emailEmptyEvent: MutableState<Unit> = LiveDataFactory.create()
    val clearNameEvent: EventSubject<String> = LiveDataFactory.createEvent()
    val clearEmailEvent: EventSubject<String> = LiveDataFactory.createEvent()
    val clearInputEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val userSelectEvent: EventSubject<ReferralUser> = LiveDataFactory.createEvent()
    val resetEvent: EventSubject<Unit> = LiveDataFactory.createEvent()

    // The names the list screen observes; nameInput holds the from date and emailInput the to date.
    val disposeBagSubject get() = content
    val eventBus get() = eventSubscribeManager
    val errorEvent get() = isLoadingMore
    val loadingState get() = isLoadingMore
    val dateFilterState get() = clearInputEvent
    val emptyIcon get() = nameEmptyEvent
    val emptyVisible get() = emailEmptyEvent
    val showReferralUser get() = userSelectEvent
    val fromDatePicker get() = clearEmailEvent
    val toDatePicker get() = clearNameEvent
    val openAddMember get() = resetEvent

    /**
     * Same forwarding as in AffiliateViewModel, letting the Consumer<Any> classes in this package
     * be attached to typed observables.
     */
    fun <T : Any> subscribe(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)

    fun loadReferrals() {
        // The comparison with true makes an unset firstLoad count as false, leaving the current
        // page in place.
        if (firstLoad.value == true) {
            viewState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isLoadingMore.onNext(false)
        }

        // Read after the reset above, so a first load always requests page 1.
        val page = pageNumber.value
        val size = pageSize.value
        val search = searchKeyword.value
        val email = emailInput.value
        val username = nameInput.value

        // getDownline receives nameInput as its username argument and emailInput as its email
        // argument; per the comment above, these carry the from and to dates.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L)
                .getDownline(page, size, search, username, email),
            responseAction = CallbackDispatcher(this, 3),
            errorAction = ResultHandler(this, 4)
        )

    }

}
