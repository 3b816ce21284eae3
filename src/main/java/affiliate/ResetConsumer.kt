/*
 * Kind 0 reloads and kind 1 sends an empty string on nameReset. Any other kind clears both fields
 * before reloading, so the request carries empty strings.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

class ResetConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (kind) {
            0 -> owner.loadSummary()
            1 -> owner.nameReset.onNext("")
            else -> { owner.resetAll.onNext(Unit); owner.groupName.onNext(""); owner.groupCode.onNext(""); owner.loadSummary() }
        }
    }
}
