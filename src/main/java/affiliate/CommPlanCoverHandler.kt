/*
 * Handles one stream item by kind: kind 0 reloads the commission plan, and any other kind re-emits
 * the current cover through commPlanCoverEvent, doing nothing if no cover is loaded yet.
 */
package affiliate

import io.reactivex.rxjava3.functions.Consumer

internal class CommPlanCoverHandler(
    private val viewModel: CommPlanViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.loadCommPlan()

            else -> viewModel.commPlanCover.value?.let { data ->
                viewModel.commPlanCoverEvent.onNext(data)
            }
        }
    }
}
