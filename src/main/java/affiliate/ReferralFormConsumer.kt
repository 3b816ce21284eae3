package affiliate

import io.reactivex.rxjava3.functions.Consumer

/**
 * Routes form and list triggers on ReferralViewModel2. Kinds 2 to 4 only store strings, which take
 * effect at the next loadReferrals. The other kinds reload, starting from page 1 except for kind
 * 1.
 */
class ReferralFormConsumer(private val owner: ReferralViewModel2, private val kind: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
            1 -> {
                // With firstLoad false the page reset is skipped, so the request uses whatever
                // pageNumber holds now.
                owner.firstLoad.onNext(false)
                owner.loadReferrals()
            }
            2 -> owner.nameInput.onNext(value as String)
            3 -> owner.emailInput.onNext(value as String)
            4 -> owner.searchKeyword.onNext(value as String)
            else -> {
                owner.firstLoad.onNext(true)
                owner.loadReferrals()
            }
        }
    }
}
