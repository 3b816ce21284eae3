/*
 * Completes a login (kind 0) or a social registration (any other kind) once a response arrives.
 * Only when handleResponse accepts the response is the returned user data saved to the session and
 * loginSuccess fired.
 */
package app.auth

import com.evneren.kinglotto4d.server.response.JsonLogin
import com.evneren.kinglotto4d.server.response.JsonRegister
import kotlin.Unit

class AuthResultHandler(val owner: AuthViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val response = param as JsonLogin
                if (owner.handleResponse(response)) {
                    response.data?.let { owner.sessionManager.userCover = it }
                    owner.loginSuccess.onNext(Unit)
                }
            }

            else -> {
                val response = param as JsonRegister
                if (owner.handleResponse(response)) {
                    response.data?.let { owner.sessionManager.userCover = it }
                    val userId = response.data?.userId.toString()
                    // Only the registration path passes the user id on to AppsFlyer as the
                    // customer id.
                    owner.appsFlyerManager.setCustomerUserId(userId)
                    owner.loginSuccess.onNext(Unit)
                }
            }
        }
    }
}
