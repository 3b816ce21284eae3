package splash

import app.auth.MainViewModel
import app.ui.throttleClicks
import com.evneren.kinglotto4d.module.authenticate.ui.activity.SplashScreenActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Feeds the launcher splash screen into the start-up view model: its update relay, its
 * permission relay and taps on the try-again text.
 */
class ActivityCallback(val activity: SplashScreenActivity) : MainViewModel.Input {
    /**
     * These are getters, so each read fetches the activity's current relay and views.
     */
    override val start: Observable<Unit> get() = activity.updateRelay
    override val permissionAnswered: Observable<Unit> get() = activity.messageRelay
    /**
     * throttleClicks(500L) throttles repeated taps on the try-again text over a 500 ms window.
     */
    override val retry: Observable<Unit> get() = activity.binding.tryAgainText.throttleClicks(500L)
}
