/*
 * Handles replies for CommPlanViewModel2. Kind 0 treats its input as an ErrorInfo, and any other
 * kind treats it as the master data reply, which it spreads into the model's fields.
 */
package affiliate

import com.evneren.kinglotto4d.server.body.SideCommPlan
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonAddCommPlanMasterData
import app.screens.BaseViewModel

class CommPlanCallback(private val owner: CommPlanViewModel2, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val it = p1 as ErrorInfo
                if (owner.handleError(it, true)) {
                    // Runs only when handleError returns true and the reply has an error object;
                    // its planName entry goes to validation.
                    it.error?.let { BaseViewModel.postFirstGeneralError(owner.validation, it.planName) }
                }
            }
            else -> {
                val it = p1 as JsonAddCommPlanMasterData
                if (owner.checkResponse(it)) {
                    it.data?.let { owner.masterData.onNext(it) }
                    it.data?.conditionData?.let { owner.conditionData.onNext(it) }
                    val rates = it.data?.data
                    rates?.forEach { rate ->
                        if (rate != null) {
                            // Each non-null rate gets a new SideCommPlan built from its value and
                            // defaultComm, so any earlier edits to it are dropped.
                            rate.sideCommPlan = SideCommPlan(rate.value, rate.defaultComm?.toDouble())
                        }
                    }
                    // The index resets before the rates are sent, and recalculate runs last
                    // because it reads rates.value at that index.
                    owner.selectedIndex.onNext(0)
                    rates?.let { owner.rates.onNext(it) }
                    owner.recalculate()
                }
            }
        }
        return Unit
    }
}
