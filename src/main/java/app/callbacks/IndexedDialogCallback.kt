package app.callbacks

import app.callback.IndexedObserver
import app.ext.DialogCallback
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CurrencyActivity

/**
 * Answers a confirm dialog of the screen in target; kind picks the screen. Kind 2 is the currency
 * change of a signed-in user: confirmed, the user is logged out first; refused, the list is
 * redrawn with the saved currency checked again.
 */
class IndexedDialogCallback(val target: Any, val kind: Int) : DialogCallback {
    /**
     * Every kind is handled as kind 2; IndexedObserver kind 20 does the logout and the change.
     */
    override fun onPositive() {
        when (kind) {
            else -> IndexedObserver((target as CurrencyActivity).viewModel, 20).accept(Unit)
        }
    }

    override fun onNegative() {
        when (kind) {
            else -> (target as CurrencyActivity).viewModel.refreshSignal.onNext(Unit)
        }
    }
}
