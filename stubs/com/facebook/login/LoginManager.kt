// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
// A login answers with the account a setting gives: LoginManager.accountSetting ("<id>|<name>"),
// else the system property "facebook.account"; with none set the login is cancelled.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import java.util.UUID

class LoginManager private constructor() {
    /** Signs in with the configured account and answers [callback], the one the tapped button holds. */
    fun logIn(callback: FacebookCallback<LoginResult>?, permissions: Collection<String>) {
        if (callback == null) return
        Handler(Looper.getMainLooper()).post {
            val account = account()
            if (account == null) {
                callback.onCancel()
            } else {
                val token = AccessToken(UUID.randomUUID().toString(), "stand-in", account.first)
                callback.onSuccess(LoginResult(token, permissions.toSet()))
            }
        }
    }

    companion object {
        /** The account to sign in with, "<id>|<name>"; a test or the start sets it. */
        @JvmField var accountSetting: String? = null
        private val instance = LoginManager()

        @JvmStatic fun getInstance(): LoginManager = instance

        internal fun account(): Pair<String, String>? {
            val value = accountSetting ?: System.getProperty("facebook.account") ?: return null
            val parts = value.split("|", limit = 2)
            if (parts[0].isEmpty()) return null
            return parts[0] to parts.getOrElse(1) { "" }
        }
    }
}
