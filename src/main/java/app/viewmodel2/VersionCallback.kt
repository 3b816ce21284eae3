/*
 * Handles successful MainViewModel API replies by id. Id 0 expects the JsonGetVersion of the
 * version check, and any other id expects the RootResponse of the push token update. Both set
 * SUCCESS on the view state before checking the reply.
 */
package app.viewmodel2

import app.screens.LoadingState
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import com.evneren.kinglotto4d.server.response.RootResponse

class VersionCallback(val owner: MainViewModel, val id: Int) : Function1<Any, Unit> {
    override fun invoke(t: Any) {
        when (id) {
            0 -> {
                val result = t as JsonGetVersion
                owner.viewState.emit(LoadingState.SUCCESS)
                // versionState changes only when handleResponse returns true; otherwise the
                // previous version stays.
                if (owner.handleResponse(result)) owner.versionState.emit(result)
            }
            else -> {
                // The boolean that handleResponse returns is not used on this path.
                val result = t as RootResponse
                owner.viewState.emit(LoadingState.SUCCESS)
                owner.handleResponse(result)
            }
        }
    }
}
