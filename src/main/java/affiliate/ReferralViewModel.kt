/*
 * Holds the downline screen state: three user lists, a search keyword and a selected-user event.
 * loadDownline requests one page. When firstLoad is true, it first sets LOADING, resets pageNumber
 * to 1 and clears isLoadingMore. Otherwise it requests the current pageNumber. Results go to
 * ReferralDownlineHandler, which advances paging and merges the users into the lists.
 */
package affiliate

import android.app.Application
import app.api.AffiliateApi
import app.screens.BaseViewModel
import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.ReferralUser
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.subjects.MutableState

class ReferralViewModel(
    application: Application,
    repo: ConfigRepository,
    eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val repository: ConfigRepository = repo
    val eventManager: EventSubscribeManager = eventSubscribeManager
    /**
     * These three lists are filled by mergePagedList from each page's users and may hold null
     * entries.
     */
    val downlineUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.mutableState()
    val levelOneUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.mutableState()
    val levelTwoUsers: MutableState<ArrayList<ReferralUser?>> = LiveDataFactory.mutableState()

    /**
     * Set by ReferralNameConsumer and sent as the search term on each request.
     */
    val keyword = LiveDataFactory.mutableState<String>()
    /**
     * Emitted by ReferralSelectConsumer when a list row is chosen.
     */
    val selectedUser = LiveDataFactory.eventSubject<ReferralUser>()

    fun loadDownline() {
        // Callers set firstLoad before calling; true restarts at page 1, and false or unset
        // continues from the current page.
        if (firstLoad.value == true) {
            viewState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isLoadingMore.onNext(false)
        }

        // The current pageNumber, pageSize and keyword are read when the request is built; kind 1
        // handles the response and kind 0 handles the error.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L)
                .getDownline(
                    pageNumber.value,
                    pageSize.value,
                    keyword.value,
                    "",
                    ""
                ),
            ReferralDownlineHandler(this, 1),
            ReferralDownlineHandler(this, 0),
        )
    }
}
