/*
 * Kind 0 sends an empty string on codeReset; any other kind stores its String input as groupCode.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

class FilterInputConsumer(private val owner: AffiliateSummaryViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> owner.codeReset.onNext("")
            else -> owner.groupCode.onNext(t as String)
        }
    }
}
