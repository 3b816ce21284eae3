package affiliate

import app.api.AffiliateApi
import app.callback.ResultHandler
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddCommPlanParam
import com.evneren.kinglotto4d.server.body.SideCommPlan
import helper.DialogHelper
import json.JsonHelper
import network.ServiceFactory
import app.screens.LoadingState
import util.ValidateResultFactory

class CommPlanSubmitConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : s6.c_2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            1 -> DialogHelper.showMessage(R.string.plan_name_required, value as Boolean, null, 2, owner.validation)
            2 -> owner.planName.e((value as String).toString())
            else -> {
                // The plan name goes through the non-empty check, and the result is passed to kind
                // 1 to update validation.
                owner.subscribeWithPaging(
                    owner.planName.f(NonEmptyPredicate.nonEmptyString),
                    CommPlanSubmitConsumer(owner, 1),
                )
                // Submission goes ahead only when the validation model reports valid.
                val validate = ValidateResultFactory.isValid(listOf(owner.validation))
                if (validate) {
                    val rates = owner.rates.l()
                    val finalRates = arrayListOf<SideCommPlan?>()
                    // Null rates still add a null entry, so the list keeps the same positions as
                    // rates.
                    rates?.forEach { finalRates.add(it?.sideCommPlan) }

                    // The rates are sent as one JSON string made by Gson, together with the plan
                    // name.
                    val parameter = AddCommPlanParam(
                        JsonHelper.gson.toJson(finalRates).toString(),
                        owner.planName.l()
                    )

                    // DISPLAY_LOADING is posted before the add request and stays until a handler
                    // runs.
                    owner.viewState.e(LoadingState.DISPLAY_LOADING)

                    owner.subscribeWithResult(
                        ServiceFactory.createService(AffiliateApi::class.java, 60L).addCommPlan(parameter),
                        ResultHandler(owner, 2), CommPlanCallback(owner, 0),
                    )
                }
            }
        }
    }
}
