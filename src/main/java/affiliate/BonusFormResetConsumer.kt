/*
 * Second set of bonus-commission handlers by kind: 0 stores the from-date, 1 resets the filter, 3
 * loads the next page, and any other kind reloads.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

// ── Bonus Commission ──
class BonusFormResetConsumer(private val owner: BonusCommissionViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> owner.fromDate.onNext(t as String)
            // Reset clears both dates and reloads the unfiltered list.
            1 -> {
                owner.filterState.onNext(Unit)
                owner.fromDate.onNext("")
                owner.toDate.onNext("")
                owner.reload()
            }
            // The next page keeps the current page number.
            3 -> {
                // firstLoad is set to false before loadCommission runs, so that call does not see
                // itself as the first load.
                owner.firstLoad.onNext(false)
                owner.loadCommission()
            }
            else -> owner.reload()
        }
    }
}
