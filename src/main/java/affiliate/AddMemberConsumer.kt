/*
 * Handles the inputs of the add-affiliate-member view model by kind: kind 2 reloads the affiliate
 * groups, kind 3 stores the typed name, and any other kind validates the form and submits it.
 * Submitting first updates four validation subjects on the owner. Only when all four pass does it
 * show loading and post an AddAffiliateMemberParam through AffiliateApi. The reply goes to
 * ResponseHandler kind 2 and failures go to handleSaveError.
 */
package affiliate

import app.api.AffiliateApi
import app.callback.ResponseHandler
import app.network.ServiceFactory
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import app.util.DialogHelper
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddAffiliateMemberParam
import io.reactivex.rxjava3.functions.Consumer

// ── Add Affiliate Member ──
class AddMemberConsumer(private val owner: AddAffiliateMemberViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // The error panel's button reloads the groups.
            2 -> owner.loadAffiliateGroups()
            // The emitted value must be a String; any other type throws ClassCastException here.
            3 -> owner.nameInput.onNext(t as String)
            else -> {
                // Every field is checked, so each empty one shows its message at once.
                DialogHelper.updateValidation(R.string.user_phone, !owner.mobileInput.value.isNullOrEmpty(), null, owner.mobileValidation)
                DialogHelper.updateValidation(R.string.name_required, !owner.nameInput.value.isNullOrEmpty(), null, owner.validation)
                DialogHelper.updateValidation(R.string.invalid_password_message, !owner.passwordInput.value.isNullOrEmpty(), null, owner.passwordValidation)
                // A group counts as chosen only when the selected group has a non-null id; its
                // name plays no part.
                DialogHelper.updateValidation(R.string.group_required, owner.selectedGroup.value?.id != null, null, owner.affiliateGroupValidation)
                if (ValidateResultFactory.isValid(listOf(owner.mobileValidation, owner.validation, owner.passwordValidation, owner.affiliateGroupValidation))) {
                    // The fourth argument is always null here; the other four come from the
                    // owner's current input values.
                    val param = AddAffiliateMemberParam(
                        owner.mobileInput.value,
                        owner.nameInput.value,
                        owner.passwordInput.value,
                        null,
                        owner.selectedGroup.value?.id?.toInt(),
                    )
                    // Loading is shown before the request is subscribed, so it covers the whole
                    // call.
                    owner.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    owner.subscribeWithResult(
                        ServiceFactory.create(AffiliateApi::class.java, 60L).addAffiliateMember(param),
                        ResponseHandler(owner, 2),
                        owner::handleSaveError,
                    )
                }
            }
        }
    }
}
