package affiliate

import app.manager.ActionType
import com.evneren.kinglotto4d.manager.ActionEvent

class ReferralEventConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    s6.c_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // A null referral list gives no selection; an out-of-range index throws.
                val index = value as Int
                val user = owner.referralUsers.l()?.get(index)
                user?.let { owner.userSelectEvent.e(it) }
            }
            1 -> owner.clearNameEvent.e("")
            2 -> {
                var isValid = true

                val name = owner.nameInput.l()
                // An empty name fires emailEmptyEvent and an empty email fires nameEmptyEvent;
                // listeners rely on this pairing as written.
                if (name.isNullOrEmpty()) {
                    owner.emailEmptyEvent.e(Unit)
                    isValid = false
                }

                val email = owner.emailInput.l()
                if (email.isNullOrEmpty()) {
                    owner.nameEmptyEvent.e(Unit)
                    isValid = false
                }

                // Both checks run before this test, so every empty field gets its event, and the
                // reload happens only when neither is empty.
                if (isValid) {
                    owner.firstLoad.e(true)
                    owner.loadReferrals()
                }
            }
            3 -> {
                val event = value as ActionEvent
                when (event.type) {
                    // Only DEFAULT actions trigger a full reload; other action types are ignored.
                    ActionType.DEFAULT -> {
                        owner.firstLoad.e(true)
                        owner.loadReferrals()
                    }
                    else -> {}
                }
            }
            else -> {
                owner.firstLoad.e(true)
                owner.loadReferrals()
            }
        }
    }
}
