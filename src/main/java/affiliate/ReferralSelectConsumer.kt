/*
 * Kinds 0 and 2 reload the downline from the first page. Kind 1 takes an Int index into
 * downlineUsers and emits that user as selectedUser.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

internal class ReferralSelectConsumer(
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadDownline()
            }

            1 -> {
                // The index must lie within the current downlineUsers list, since ArrayList.get
                // throws outside it; a null entry or no list emits nothing.
                val index = it as Int
                viewModel.downlineUsers.value?.get(index)?.let { user ->
                    viewModel.selectedUser.onNext(user)
                }
            }

            else -> {
                viewModel.firstLoad.onNext(true)
                viewModel.loadDownline()
            }
        }
    }
}
