package app.auth

import com.evneren.kinglotto4d.server.response.JsonLogin
import com.evneren.kinglotto4d.server.response.JsonRegister
import kotlin.Unit

/**
 * Kind 0 expects a JsonLogin and any other kind a JsonRegister; a wrong pairing fails at the cast.
 */
class AuthResultHandler(val owner: AuthViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val response = param as JsonLogin
                if (owner.isResponseSuccess(response, isLogin = true)) {
                    response.data?.let { owner.sessionManager.saveUser(it) }
                    owner.loginSuccess.onNext(Unit)
                }
            }

            else -> {
                val response = param as JsonRegister
                if (owner.isResponseSuccess(response, isSubmit = true)) {
                    // The user is saved before loginSuccess fires, so listeners can read the
                    // session straight away.
                    response.data?.let { owner.sessionManager.saveUser(it) }
                    // With null data this becomes the string "null", which is still passed to
                    // AppsFlyer.
                    val userId = response.data?.userId.toString()
                    owner.appsFlyerManager.setUserId(userId)
                    owner.loginSuccess.onNext(Unit)
                }
            }
        }
    }
}
