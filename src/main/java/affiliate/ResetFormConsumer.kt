package affiliate

import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles reset and clear actions on ReferralViewModel2. Kind 0 emits resetEvent (openAddMember on
 * the screen), kind 1 clears through clearEmailEvent (fromDatePicker), and the remaining kinds
 * reload from page 1.
 */
class ResetFormConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> owner.resetEvent.onNext(Unit)
            1 -> owner.clearEmailEvent.onNext("")
            2 -> {
                // The dates are cleared before loadReferrals because it reads them at call time;
                // in the other order the old dates would still be sent.
                owner.clearInputEvent.onNext(Unit)
                owner.nameInput.onNext("")
                owner.emailInput.onNext("")
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
            3 -> {
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
            else -> {
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
        }
    }
}
