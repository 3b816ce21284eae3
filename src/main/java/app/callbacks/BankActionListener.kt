package app.callbacks

import app.actions.TabbedFragment
import app.bet.handlers.PackageWithdrawHandler
import app.callback.CallbackDispatcher
import app.ext.DialogCallback
import app.screens.LoadingState
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.server.body.UpdatePackageParam

/**
 * A confirm-dialog callback; kind 6 saves the rank chosen in the package picker (POST
 * update-package), and PackageWithdrawHandler kind 2 applies the answer.
 */
class BankActionListener(val target: Any, val kind: Int) : DialogCallback {
    override fun onPositive() {
        // Other kinds do nothing on confirm.
        when (kind) {
            // Bet one: clear every round after the reset prompt.
            3 -> (target as BetOneActivity).clearBet.onNext(Unit)
            6 -> with((target as TabbedFragment).viewModel) {
                // The rank is sent as chosen, null included.
                val param = UpdatePackageParam(selectedRankId.value)
                viewState.onNext(LoadingState.DISPLAY_LOADING)
                // PackageWithdrawHandler kind 2 gets the sent param with the answer;
                // CallbackDispatcher kind 16 takes the error.
                subscribeWithResult(
                    mainRepository.api.updatePackage(param),
                    PackageWithdrawHandler(2, this, param),
                    CallbackDispatcher(this, 16),
                )
            }
        }
    }
}
