/*
 * Handles the referral list screen's actions on ReferralViewModel2, with the kind number choosing
 * the action. Kind 0 maps a list index to a user. Kind 1 clears a date field. Kind 2 checks both
 * date filters and reloads only when both are set. Kind 3 reloads on a refresh action, and any
 * other kind reloads unconditionally. Every reload sets firstLoad to true before calling
 * loadReferrals, so the request starts again from page 1.
 */
package affiliate

import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType

class ReferralEventConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The value must be an Int within referralUsers' bounds or get throws; if the list
                // has no value, nothing is emitted.
                val index = value as Int
                val user = owner.referralUsers.value?.get(index)
                user?.let { owner.userSelectEvent.onNext(it) }
            }
            1 -> owner.clearNameEvent.onNext("")
            2 -> {
                // Both checks run before the decision, so one call can fire both empty events;
                // with only the from date empty, just nameEmptyEvent fires and no request is sent.
                var isValid = true

                val name = owner.nameInput.value
                // Each empty date fires its own event: nameInput is the from date, emailInput the to.
                if (name.isNullOrEmpty()) {
                    owner.nameEmptyEvent.onNext(Unit)
                    isValid = false
                }

                val email = owner.emailInput.value
                if (email.isNullOrEmpty()) {
                    owner.emailEmptyEvent.onNext(Unit)
                    isValid = false
                }

                if (isValid) {
                    // Must precede loadReferrals, which reads firstLoad to decide whether to reset
                    // to page 1.
                    owner.firstLoad.onNext(true)
                    owner.loadReferrals()
                }
            }
            3 -> {
                val event = value as ActionEvent
                when (event.type) {
                    // Only a referral list refresh triggers a full reload; other types are ignored.
                    ActionType.REFRESH_REFERRAL_LIST -> {
                        owner.firstLoad.onNext(true)
                        owner.loadReferrals()
                    }
                    else -> {}
                }
            }
            else -> {
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
        }
    }
}
