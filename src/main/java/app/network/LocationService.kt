package app.network

import android.content.Context
import app.dispatch.CallbackDispatcher
import app.support.SessionManager
import com.evneren.kinglotto4d.server.response.ErrorInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds the context and session manager, and turns a failed request into an [ErrorInfo].
 */
class LocationService(val context: Context, val session: SessionManager) {

    /**
     * The error consumer for API calls: 503 and 401 are handled here, every other failure is
     * mapped to an [ErrorInfo] and passed to [onError].
     */
    fun action(onError: (ErrorInfo) -> Unit): Consumer<Throwable> =
        CallbackDispatcher(6, this, onError).let { dispatcher -> Consumer { dispatcher.accept(it) } }
}
