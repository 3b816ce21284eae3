package app.actions

import android.view.View
import app.screens.BaseBottomSheetFragment

/**
 * A tap on a bottom sheet's reload button. Kind 25, the only one used, emits on the sheet's
 * reloadSubject, as a swipe refresh does.
 */
class ClickAction(val target: Any, val kind: Int) : (View) -> Unit {
    /**
     * kind is not checked. target must be a BaseBottomSheetFragment or the cast fails.
     */
    override fun invoke(view: View) {
        (target as BaseBottomSheetFragment<*>).reloadSubject.onNext(Unit)
    }
}
