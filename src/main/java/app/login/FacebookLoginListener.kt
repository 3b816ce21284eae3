package app.login

import android.os.Bundle
import app.callback.CallbackException
import app.callback.ResultCallback
import com.evneren.kinglotto4d.R
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.o_2

/**
 * Receives the outcome of the Facebook login button and, on success, asks the Graph API for the
 * user's profile before registering.
 */
class FacebookLoginListener(val fragment: LoginFragment) : ResultCallback<o_2> {

    override fun onError(error: CallbackException) {
        fragment.showMessageOnMain(error.message)
        fragment.errorSubject2.emit(Unit)
    }

    override fun onSuccess(result: o_2) {
        val accessToken: AccessToken = result.a
        val callback = SocialLoginCallback(fragment)

        val request: GraphRequest = GraphRequest.h(accessToken, callback)
        // Only id and name are requested; SocialLoginCallback gets the Graph response for this
        // token.
        request.parameters = Bundle().apply {
            putString("fields", "id, name")
        }
        request.d()
    }

    /**
     * A cancelled login is shown to the user as incorrect credentials and also clears the loading
     * state.
     */
    override fun onCancel() {
        fragment.showMessageOnMain(fragment.getString(R.string.Credentials_are_incorrect))
        fragment.errorSubject2.emit(Unit)
    }
}
