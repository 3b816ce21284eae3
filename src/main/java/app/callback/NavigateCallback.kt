package app.callback

import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile screen: kind 0 (the balance header) asks for the top-up page, kind 1 for the
 * username.
 */
class NavigateCallback(val viewModel: ProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any kind but 0 sends the username, and only when a profile is loaded.
        when (kind) {
            0 -> viewModel.showTopPage.onNext(Unit)
            else -> viewModel.profileDetail.value?.username?.let { viewModel.showUsername.onNext(it) }
        }
    }
}
