/*
 * Kind 0 reloads master data, kind 1 stores the index before recalculate reads it, and other kinds
 * emit on reloadEvent.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

class PlanSelectConsumer(private val owner: CommPlanViewModel2, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.loadMasterData()
            1 -> { owner.selectedIndex.onNext(value as Int); owner.recalculate() }
            else -> owner.reloadEvent.onNext(Unit)
        }
    }
}
