/*
 * Serves the add-plan flow of CommPlanViewModel2. Kind 0 reloads master data, kind 1 turns a
 * Boolean into the plan name required check, and kind 2 stores the plan name. Any other kind
 * validates and submits the plan.
 */
package affiliate

import app.api.AffiliateApi
import app.callback.ResultHandler
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddCommPlanParam
import com.evneren.kinglotto4d.server.body.SideCommPlan
import app.screens.LoadingState
import app.network.ServiceFactory
import io.reactivex.rxjava3.functions.Consumer
import app.util.DialogHelper
import app.util.JsonHelper
import app.ui.ValidateResultFactory

class CommPlanSubmitConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            1 -> DialogHelper.updateValidation(R.string.plan_name_required, value as Boolean, null, owner.validation)
            2 -> owner.planName.onNext(value as String)
            else -> {
                // Each submit subscribes the plan name's non-empty test to kind 1 of this class,
                // so the plan name check feeds validation.
                owner.subscribeWithPaging(
                    owner.planName.map(NonEmptyPredicate.nonEmptyString),
                    CommPlanSubmitConsumer(owner, 1),
                )
                val validate = ValidateResultFactory.isValid(listOf(owner.validation))
                if (validate) {
                    val rates = owner.rates.value
                    // Keeps one entry per rate, in order, with null where a rate or its plan is
                    // null. For example, rates [A, null] give [A.sideCommPlan, null], which is
                    // sent as a JSON string.
                    val finalRates = arrayListOf<SideCommPlan?>()
                    rates?.forEach { finalRates.add(it?.sideCommPlan) }

                    val parameter = AddCommPlanParam(
                        JsonHelper.getGson().toJson(finalRates).toString(),
                        owner.planName.value
                    )

                    owner.viewState.onNext(LoadingState.DISPLAY_LOADING)

                    // Success goes to ResultHandler kind 2, and failures go to CommPlanCallback
                    // kind 0.
                    owner.subscribeWithResult(
                        ServiceFactory.createService(AffiliateApi::class.java, 60L).addCommPlan(parameter),
                        ResultHandler(owner, 2), CommPlanCallback(owner, 0),
                    )
                }
            }
        }
    }
}
