/*
 * Drives the custom-name sheet. Kind 0 stores the incoming user id in customName. Any other kind,
 * a confirm click, subscribes the validity of nameInput into validateResult through
 * ReferralValidateHandler kind 1. Only if ValidateResultFactory accepts validateResult does it
 * send a signed rename request, showing a loading state first.
 */
package affiliate

import app.api.AffiliateApi
import app.callback.CallbackDispatcher
import app.callback.ResultHandler
import app.screens.LoadingState
import com.evneren.kinglotto4d.server.body.ReferralCustomNameParam
import app.network.ServiceFactory
import io.reactivex.rxjava3.functions.Consumer
import app.ui.ValidateResultFactory

internal class ReferralCustomNameHandler(
    private val viewModel: ReferralCustomNameViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            // The item must be a String; another type throws ClassCastException.
            0 -> viewModel.customName.onNext(it as String)

            else -> {
                val input = viewModel.nameInput

                // Each confirm click maps nameInput through validateNonEmptyAltPredicate and adds
                // a new subscription that writes the Boolean into validateResult.
                val mapped = input.map(::validateNonEmptyAltPredicate)
                viewModel.subscribeWithPaging(mapped, ReferralValidateHandler(viewModel, 1))
                val validateFields = listOf(viewModel.validateResult)

                // The request is sent only when validateResult counts as valid; otherwise the
                // click ends here without a network call.
                if (ValidateResultFactory.isValid(validateFields)) {
                    // The param takes the stored user id and the typed name, and its signature is
                    // computed from the two strings joined together, so the signed values match
                    // the sent ones.
                    val param = ReferralCustomNameParam(null, null, null).apply {
                        userId = viewModel.customName.value
                        this.name = input.value
                        this.signature = viewModel.signatureManager.sign(userId + name)
                    }

                    // DISPLAY_LOADING is emitted before the request is subscribed.
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.subscribeWithResult(
                        ServiceFactory.create(AffiliateApi::class.java, 60L).setReferralCustomName(param),
                        CallbackDispatcher(viewModel, 7),
                        ResultHandler(viewModel, 5),
                    )
                }
            }
        }
    }
}
