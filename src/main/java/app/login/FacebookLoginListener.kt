/*
 * Handles the outcome of a Facebook login for a LoginFragment. On success it asks the Graph API
 * for the user's profile and hands the reply to SocialLoginCallback. On error or cancel it shows a
 * message and emits on errorSubject2.
 */
package app.login

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.evneren.kinglotto4d.R
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginListener(val fragment: LoginFragment) : FacebookCallback<LoginResult> {

    override fun onError(error: FacebookException) {
        fragment.showMessageOnMain(error.message)
        fragment.errorSubject2.emit(Unit)
    }

    override fun onSuccess(result: LoginResult) {
        val accessToken: AccessToken = result.accessToken
        val callback = SocialLoginCallback(fragment)

        val request: GraphRequest = GraphRequest.newMeRequest(accessToken, callback)
        // Restricts the reply to the id and name fields.
        request.parameters = Bundle().apply {
            putString("fields", "id, name")
        }
        // Returns before the reply arrives, which then reaches SocialLoginCallback.
        request.executeAsync()
    }

    override fun onCancel() {
        // A cancelled login shows the same message as incorrect credentials.
        fragment.showMessageOnMain(fragment.getString(R.string.Credentials_are_incorrect))
        fragment.errorSubject2.emit(Unit)
    }
}
