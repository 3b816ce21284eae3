/*
 * Handles replies for MainViewModel calls by id. Id 0 takes the RootResponse of the logout call,
 * and every other id takes an ErrorInfo and passes it to handleError with true.
 */
package app.viewmodel2

import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.RootResponse

class ResponseCallback(val owner: MainViewModel, val id: Int) : Function1<Any, Unit> {
    override fun invoke(t: Any) {
        when (id) {
            0 -> {
                val response = t as RootResponse
                owner.viewState.emit(LoadingState.SUCCESS)
                // Loading ends in every case. The session is cleared and a refresh requested only
                // when handleResponse returns true.
                if (owner.handleResponse(response)) {
                    owner.sessionManager.clearSession()
                    owner.refreshEvent.emit(Unit)
                }
            }
            // Id 1 and any other id run identical handling, and an argument that is not an
            // ErrorInfo throws ClassCastException.
            1 -> {
                owner.handleError(t as ErrorInfo, true)
            }
            else -> {
                owner.handleError(t as ErrorInfo, true)
            }
        }
    }
}
