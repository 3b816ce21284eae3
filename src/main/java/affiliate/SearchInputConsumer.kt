package affiliate

// ── Affiliate Filter ──
class SearchInputConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : s6.c_2<Any> {
    /**
     * The kind passed at construction picks the branch; the value is cast to whatever that branch
     * expects.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> owner.loadSummary()
            1 -> owner.loadSummary()
            2 -> owner.groupName.e((t as String).toString())
            else -> {
                // Both fields must be filled before the summary is requested
                var valid = true
                // A blank name raises codeError and a blank code raises nameError; both checks run
                // so both errors can show at once.
                if (owner.groupName.l().isNullOrEmpty()) {
                    owner.codeError.e(Unit)
                    valid = false
                }
                if (owner.groupCode.l().isNullOrEmpty()) {
                    owner.nameError.e(Unit)
                    valid = false
                }
                if (valid) owner.loadSummary()
            }
        }
    }
}
