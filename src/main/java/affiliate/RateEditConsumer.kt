/*
 * Kind 0 reloads master data; any other kind applies a Float commission to the selected rate.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

class RateEditConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            else -> {
                val value = value as Float
                val selected = owner.rates.value?.get(owner.selectedIndex.value ?: 0)
                // Edits the selected rate's plan in place, so the list that submit serializes
                // carries the change.
                selected?.sideCommPlan?.value = selected?.value
                selected?.sideCommPlan?.commRate = value.toDouble()

                // With defaultComm 1.0 and input 0.5f, remainingComm and planComm both become 0.5;
                // totalComm is left unchanged.
                val remaining = (owner.defaultComm.value ?: 0.0) - (value.toDouble())
                val newTotal = value.toDouble()
                owner.remainingComm.onNext(remaining)
                owner.planComm.onNext(newTotal)

                if (selected != null) owner.selectedRate.onNext(selected)
            }
        }
    }
}
