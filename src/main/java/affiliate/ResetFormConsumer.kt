package affiliate

class ResetFormConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    s6.c_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> owner.resetEvent.e(Unit)
            1 -> owner.clearEmailEvent.e("")
            // Clears both stored inputs before reloading, so the request carries empty name and
            // email filters.
            2 -> {
                owner.clearInputEvent.e(Unit)
                owner.nameInput.e("")
                owner.emailInput.e("")
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
            // Kind 3 and the default reload from the first page without clearing inputs.
            3 -> {
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
            else -> {
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
        }
    }
}
