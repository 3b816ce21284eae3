package app.callback

import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile screen: kind 0 opens the profile editor with the loaded user, kind 1 the bank
 * removal, kind 2 reloads when the profile or the banks changed elsewhere.
 */
class ToggleCallback(val viewModel: ProfileViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.profileDetail.value?.let { viewModel.showEditProfile.onNext(it) }
            1 -> viewModel.showRemoveBank.onNext(Unit)
            else -> if ((value as ActionEvent).type in listOf(ActionType.UPDATE_PROFILE, ActionType.ADD_BANK)) {
                // Same reload as ClickCallback kind 0: loading state, then GET my-profile.
                ClickCallback(viewModel, 0).accept(Unit)
            }
        }
    }
}
