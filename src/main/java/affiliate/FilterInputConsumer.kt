package affiliate

class FilterInputConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : s6.c_2<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // The reset event carries an empty string.
            0 -> owner.codeReset.e("")
            else -> owner.groupCode.e((t as String).toString())
        }
    }
}
