package affiliate

class ReferralFormConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    s6.c_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Kinds 0 and the default reset to page one; kind 1 keeps the current page so the next
            // one can be appended.
            0 -> {
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
            1 -> {
                owner.firstLoad.e(false)
                owner.loadReferrals()
            }
            2 -> owner.nameInput.e(value as String)
            3 -> owner.emailInput.e(value as String)
            // A null value throws on the String cast.
            4 -> owner.searchKeyword.e((value as String).toString())
            else -> {
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
        }
    }
}
