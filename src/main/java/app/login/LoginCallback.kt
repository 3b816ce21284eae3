package app.login

import android.os.Bundle
import app.sdk.SdkCallback
import app.sdk.SdkException
import com.facebook.GraphRequest
import com.facebook.login.o_2

class LoginCallback(val fragment: RegisterFragment) : SdkCallback<o_2> {

    override fun onCancel() {
        with(fragment) {
            showErrorMessage(getString(2131821162))
            errorEvent.emit(Unit)
        }
    }

    override fun onError(error: SdkException) {
        with(fragment) {
            showErrorMessage(error.message)
            errorEvent.emit(Unit)
        }
    }

    override fun onSuccess(loginResult: o_2) {
        // The kind passed here is not 0, but the GraphRequest path calls a(), not accept, so kind
        // does not affect it.
        val callback = FacebookProfileCallback(fragment, 2)
        val request = GraphRequest.c_2.h(loginResult.a, callback)
        val parameter = Bundle()
        // Only id and name are requested, which are the two fields read in the callback.
        parameter.putString("fields", "id, name")
        request.d = parameter
        request.d()
    }

}
