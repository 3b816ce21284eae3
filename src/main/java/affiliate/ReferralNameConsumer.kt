/*
 * Kind 0 reloads the downline from the first page; any other kind stores the emitted String as the
 * search keyword, which loadDownline sends with the next request.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

internal class ReferralNameConsumer(
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadDownline()
            }

            else -> viewModel.keyword.onNext(it as String)
        }
    }
}
