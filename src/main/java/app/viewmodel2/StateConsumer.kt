package app.viewmodel2

import io.reactivex.rxjava3.functions.Consumer

/**
 * The package picker's own events: kind 0 (retry) loads the packages again, kind 1 (the package
 * was saved) asks the picker to close.
 */
class StateConsumer(
    private val viewModel: SplashViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> LoadingConsumer(viewModel, 0).accept(Unit)
            else -> viewModel.uiEvents.emit(Unit)
        }
    }
}
