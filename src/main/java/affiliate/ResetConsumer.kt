package affiliate

class ResetConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : s6.c_2<Unit> {
    override fun accept(t: Unit) {
        when (kind) {
            0 -> owner.loadSummary()
            1 -> owner.nameReset.e("")
            else -> { owner.resetAll.e(Unit); owner.groupName.e(""); owner.groupCode.e(""); owner.loadSummary() }
        }
    }
}
