/*
 * Reloads the downline list in response to stream items. Kinds 0 and 1 and an ActionEvent with
 * ordinal 9 set firstLoad to true before loading, which resets paging in loadDownline. Kind 2 sets
 * firstLoad to false, so the current page number is kept and the next page is requested.
 */
package affiliate

import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer

internal class ReferralActionConsumer(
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
                viewModel.firstLoad.onNext(true)
                viewModel.loadDownline()
            }

            // With firstLoad false, loadDownline skips the reset and asks for pageNumber as
            // already advanced by ReferralDownlineHandler.
            2 -> {
                viewModel.firstLoad.onNext(false)
                viewModel.loadDownline()
            }

            else -> {
                // Kinds above 2 expect an ActionEvent; any other item throws ClassCastException.
                val event = it as ActionEvent
                // action types are matched by their ordinal
                when (event.type.ordinal) {
                    9 -> {
                        viewModel.firstLoad.onNext(true)
                        viewModel.loadDownline()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
