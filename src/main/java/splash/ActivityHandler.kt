package splash

import app.auth.MainViewModel
import app.ui.throttleClicks
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Feeds the restart splash screen into the start-up view model, as ActivityCallback does for the
 * launcher one.
 */
class ActivityHandler(val activity: CustomSplashScreenActivity) : MainViewModel.Input {
    /**
     * These mirror ActivityCallback line for line, so a change to one belongs in both.
     */
    override val start: Observable<Unit> get() = activity.updateRelay
    override val permissionAnswered: Observable<Unit> get() = activity.messageRelay
    override val retry: Observable<Unit> get() = activity.binding.tryAgainText.throttleClicks(500L)
}
