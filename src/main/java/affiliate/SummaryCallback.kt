/*
 * Handles loadSummary replies: kind 0 passes the ErrorInfo to handleError, and other kinds publish
 * the summary list.
 */
package affiliate

import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonGetAffiliateSummary
import app.screens.BaseViewModel

class SummaryCallback(private val owner: AffiliateSummaryViewModel, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> owner.handleError((p1 as ErrorInfo), true)
            else -> {
                val r = p1 as JsonGetAffiliateSummary
                // The list is sent only when checkResponse and updateListState both return true
                // and summaryData is not null.
                if (owner.checkResponse(r)) if (owner.updateListState(r.data?.summaryData)) {
                    r.data?.summaryData?.let { owner.summaries.onNext(it) }
                }
            }
        }
        return Unit
    }
}
