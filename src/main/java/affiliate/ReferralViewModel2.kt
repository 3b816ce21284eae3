package affiliate

import android.app.Application
import app.api.AffiliateApi
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import app.manager.EventSubscribeManager
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.util.LiveDataFactory
import com.evneren.kinglotto4d.server.response.ReferralUser

class ReferralViewModel2(
    application: Application,
    val repo: ConfigRepository,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    val referralUsers: H6.a_2<ArrayList<ReferralUser>> = LiveDataFactory.create()
    val activeUsers: H6.a_2<ArrayList<ReferralUser>> = LiveDataFactory.create()
    val inactiveUsers: H6.a_2<ArrayList<ReferralUser>> = LiveDataFactory.create()
    /**
     * Defaulting to empty means the non-empty check treats untouched inputs as missing.
     */
    val nameInput: H6.a_2<String> = LiveDataFactory.createDefault("")
    val emailInput: H6.a_2<String> = LiveDataFactory.createDefault("")
    val searchKeyword: H6.a_2<String> = LiveDataFactory.create()
    val nameEmptyEvent: H6.a_2<Unit> = LiveDataFactory.create()
    val emailEmptyEvent: H6.a_2<Unit> = LiveDataFactory.create()
    val clearNameEvent: H6.b_2<String> = LiveDataFactory.createEvent()
    val clearEmailEvent: H6.b_2<String> = LiveDataFactory.createEvent()
    val clearInputEvent: H6.b_2<Unit> = LiveDataFactory.createEvent()
    val userSelectEvent: H6.b_2<ReferralUser> = LiveDataFactory.createEvent()
    val resetEvent: H6.b_2<Unit> = LiveDataFactory.createEvent()

    fun loadReferrals() {
        // A first load shows the loading state, resets to page 1 and clears isLoadingMore before
        // the page is read, so the request always asks for page 1.
        if (firstLoad.l() == true) {
            viewState.e(LoadingState.LOADING)
            pageNumber.e(1)
            isLoadingMore.e(false)
        }

        // Snapshot every filter now; later input changes apply only on the next call.
        val page = pageNumber.l()
        val size = pageSize.l()
        val search = searchKeyword.l()
        val email = emailInput.l()
        val username = nameInput.l()

        // 60L is passed as the service's timeout setting; results go to CallbackDispatcher kind 3
        // and failures to ResultHandler kind 4 on this view model.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L)
                .getDownline(page, size, search, email, username),
            onResult = CallbackDispatcher(this, 3),
            onError = ResultHandler(this, 4)
        )

    }

}
