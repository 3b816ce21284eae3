package app.auth

import com.evneren.kinglotto4d.server.response.ErrorInfo
import kotlin.Unit

class ErrorHandler(val owner: AuthViewModel, val kind: Int) :
    (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        when (kind) {
            // Both kinds take the same path, passing true to handleError.
            0 -> owner.handleError(error, true)
            else -> owner.handleError(error, true)
        }
    }
}
