/*
 * Handles BonusCommissionViewModel's filter actions by kind: 1 searches, 3 opens the from-date
 * picker, and any other kind reloads.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

// ── Bonus Commission ──
class CommissionFormConsumer(private val owner: BonusCommissionViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // Search needs both dates; each missing one is flagged.
            1 -> {
                if (owner.fromDate.value.isNullOrEmpty()) owner.fromDateLabel.onNext(Unit)
                if (owner.toDate.value.isNullOrEmpty()) owner.toDateLabel.onNext(Unit)
                // The reload runs only once both dates are filled, so a half-filled search just
                // flags.
                if (!owner.fromDate.value.isNullOrEmpty() && !owner.toDate.value.isNullOrEmpty()) owner.reload()
            }
            3 -> owner.fromDatePicker.onNext(owner.fromDate.value.orEmpty())
            else -> owner.reload()
        }
    }
}
