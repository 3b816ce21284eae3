/*
 * Routes bonus-commission view events by kind: 0 stores the to-date, 1 opens a row's detail, 3
 * opens the to-date picker at the current value, and any other kind reloads.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

// ── Bonus Commission ──
class BonusCommissionConsumer(private val owner: BonusCommissionViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> owner.toDate.onNext(t as String)
            // A tapped row index opens that record's detail.
            1 -> owner.commissionList.value?.getOrNull(t as Int)?.let { owner.commissionDetail.onNext(it) }
            // An unset to-date opens the picker with an empty string.
            3 -> owner.toDatePicker.onNext(owner.toDate.value.orEmpty())
            else -> owner.reload()
        }
    }
}
