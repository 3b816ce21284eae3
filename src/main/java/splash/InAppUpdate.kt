package splash

import app.screens.BaseActivity

/**
 * Asks the store's in-app update service for an update before start-up. No such service is part
 * of this build, so none answers and start-up goes on at once through updateRelay; the app's own
 * version check follows in the splash view model.
 */
fun BaseActivity.requestInAppUpdate() {
    // This emits at once, so start-up never waits on an update answer.
    updateRelay.onNext(Unit)
}
