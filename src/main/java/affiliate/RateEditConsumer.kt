package affiliate

class RateEditConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : s6.c_2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            else -> {
                val value = value as Float
                // With no selection index stored, the first rate is used.
                val selected = owner.rates.l()?.get(owner.selectedIndex.l() ?: 0)
                selected?.sideCommPlan?.value = selected?.value
                selected?.sideCommPlan?.commRate = value.toDouble()

                // Remaining is the default minus the entered rate; for example 1.0 - 0.3 = 0.7.
                val remaining = (owner.defaultComm.l() ?: 0.0) - (value.toDouble())
                val newTotal = value.toDouble()
                owner.remainingComm.e(remaining)
                owner.planComm.e(newTotal)

                // selectedRate is posted only when a rate exists at that index.
                if (selected != null) owner.selectedRate.e(selected)
            }
        }
    }
}
