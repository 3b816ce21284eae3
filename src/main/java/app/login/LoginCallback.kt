/*
 * Handles a Facebook login result for RegisterFragment. Cancel and error both show a message and
 * emit errorEvent, while success requests the user's profile.
 */
package app.login

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class LoginCallback(val fragment: RegisterFragment) : FacebookCallback<LoginResult> {

    override fun onCancel() {
        with(fragment) {
            showMessageOnMain(getString(2131821162))
            errorEvent.emit(Unit)
        }
    }

    override fun onError(error: FacebookException) {
        with(fragment) {
            showMessageOnMain(error.message)
            errorEvent.emit(Unit)
        }
    }

    override fun onSuccess(loginResult: LoginResult) {
        // Only the id and name fields are fetched, asynchronously.
        // FacebookProfileCallback.onCompleted then emits the registration, and that method does
        // not use kind.
        val callback = FacebookProfileCallback(fragment, 2)
        val request = GraphRequest.newMeRequest(loginResult.accessToken, callback)
        val parameter = Bundle()
        parameter.putString("fields", "id, name")
        request.parameters = parameter
        request.executeAsync()
    }

}
