package affiliate

class PlanSelectConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : s6.c_2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            // The index is stored first because recalculate reads it.
            1 -> { owner.selectedIndex.e(value as Int); owner.recalculate() }
            else -> owner.reloadEvent.e(Unit)
        }
    }
}
