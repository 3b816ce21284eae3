package affiliate

import io.reactivex.rxjava3.functions.Consumer

// ── Affiliate Filter ──
class SearchInputConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : Consumer<Any> {
    /**
     * The kind passed at construction picks the branch; the value is cast to whatever that branch
     * expects.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> owner.loadSummary()
            1 -> owner.loadSummary()
            2 -> owner.groupName.onNext(t as String)
            else -> {
                // Both fields must be filled before the summary is requested
                var valid = true
                // A blank name (to date) raises nameError and a blank code (from date) codeError;
                // both checks run so both errors can show at once.
                if (owner.groupName.value.isNullOrEmpty()) {
                    owner.nameError.onNext(Unit)
                    valid = false
                }
                if (owner.groupCode.value.isNullOrEmpty()) {
                    owner.codeError.onNext(Unit)
                    valid = false
                }
                if (valid) owner.loadSummary()
            }
        }
    }
}
