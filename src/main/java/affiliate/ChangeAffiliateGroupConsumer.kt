/*
 * Drives AffiliateViewModel's change-group dialog by the kind fixed at construction. Kind 0
 * matches the current group name against the model's list. Any other kind validates the selection
 * and, when it is valid, sends a ChangeAffiliateGroupParam through AffiliateApi with ResultHandler
 * and ResponseHandler callbacks.
 */
package affiliate

import app.api.AffiliateApi
import app.callback.ResponseHandler
import app.callback.ResultHandler
import app.network.ServiceFactory
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.server.body.ChangeAffiliateGroupParam
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 preselects the member's current group; other kinds check a group is chosen and send the
 * change.
 */
class ChangeAffiliateGroupConsumer(private val owner: AffiliateViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Matching is by name; with no list or no match, selectedGroup keeps its value.
            0 -> owner.groupModel.value?.arrayList
                ?.firstOrNull { it?.name == owner.groupName.value }
                ?.let { owner.selectedGroup.onNext(it) }
            else -> {
                // The check result goes to AffiliateGroupConsumer2's validation branch.
                AffiliateGroupConsumer2(owner, 2).accept(NonEmptyPredicate.groupNameNotEmpty.apply(owner.selectedGroup.value!!))
                // The request is sent only when owner.validateResult is valid.
                if (ValidateResultFactory.isValid(listOf(owner.validateResult))) {
                    // The group id goes through toInt, so a null id sends null.
                    val param = ChangeAffiliateGroupParam(
                        owner.groupModel.value?.encodedUserId,
                        owner.selectedGroup.value?.id?.toInt(),
                    )
                    owner.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    owner.subscribeWithResult(
                        ServiceFactory.create(AffiliateApi::class.java, 60L).changeAffiliateGroup(param),
                        ResultHandler(owner, 3),
                        ResponseHandler(owner, 4),
                    )
                }
            }
        }
    }
}
