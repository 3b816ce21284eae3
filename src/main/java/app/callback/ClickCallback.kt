package app.callback

import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.JsonGetProfile
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile screen's loads and taps: kind 0 and 2 (update, error, retry, navigation and the
 * action trigger) load GET my-profile into the screen's states, kind 1 asks to add a bank.
 */
class ClickCallback(val viewModel: ProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Every kind but 1 reloads the profile.
            1 -> viewModel.showAddBank.onNext(Unit)
            else -> with(viewModel) {
                // The loading state is set before the request.
                viewState.onNext(LoadingState.DISPLAY_LOADING)
                subscribeWithResult(repository.api.getProfile(), { response: JsonGetProfile ->
                    viewState.onNext(LoadingState.SUCCESS)
                    if (checkResponse(response, app.screens.BaseViewModel.ResponseType.LOAD_MORE_TYPE)) {
                        // Without a user the previous profile stays.
                        response.data?.user?.let { profileDetail.onNext(it) }
                        // Missing lists become empty so the views clear.
                        bankDetail.onNext(response.data?.social.orEmpty())
                        summaryDetail.onNext(response.data?.userBanks ?: arrayListOf())
                    }
                }, { handleError(it) })
            }
        }
    }
}
