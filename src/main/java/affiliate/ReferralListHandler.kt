/*
 * Handles the referral list screen's items by kind. Kind 0 stores the emitted ReferralUser as
 * selectedUser. Any other kind shows a loading state and subscribes to the affiliate-groups
 * request, passing its handlers to the base class.
 */
package affiliate

import app.api.AffiliateApi
import app.callback.ResponseHandler
import app.callback.CallbackDispatcher
import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.ReferralUser
import app.network.ServiceFactory
import io.reactivex.rxjava3.functions.Consumer

internal class ReferralListHandler(
    private val viewModel: ReferralListViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            // The item must be a ReferralUser; another type throws ClassCastException.
            0 -> viewModel.selectedUser.onNext(it as ReferralUser)

            else -> {
                // DISPLAY_LOADING is emitted before the groups request is subscribed.
                viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                viewModel.subscribeWithResult(
                    ServiceFactory.create(AffiliateApi::class.java, 60L).getAffiliateGroups(),
                    ResponseHandler(viewModel, 7),
                    CallbackDispatcher(viewModel, 6),
                )
            }
        }
    }
}
