/*
 * Serves RegisterFragment as two callbacks. One is an RxJava Consumer whose action depends on
 * kind. The other is a Graph API callback that turns the returned profile into a social
 * registration event.
 */
package app.login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class FacebookProfileCallback(val fragment: RegisterFragment, val kind: Int) :
    Consumer<Any>, GraphRequest.GraphJSONObjectCallback {

    override fun accept(t: Any) {
        // With kind 0, t is ignored: MainActivity opens and the current activity finishes. Any
        // other kind treats t as a Google ID token and signs in inside the fragment's
        // lifecycleScope, so the coroutine is cancelled with that lifecycle.
        when (kind) {
            0 -> {
                with(fragment) {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }
            }
            else -> {
                val idToken = t as String
                with(fragment) {
                    lifecycleScope.launch { signInWithGoogle(idToken) }
                }
            }
        }
    }

    override fun onCompleted(jsonObject: JSONObject?, graphResponse: GraphResponse?) {
        val bundle = jsonObject
        with(fragment) {
            try {
                // Both id and name must be non-empty. JSONObject.getString throws JSONException
                // for a missing key, which shows the same message as a cancelled login and emits
                // errorEvent.
                if (bundle != null && !bundle.getString("id").isNullOrEmpty() && !bundle.getString("name").isNullOrEmpty()) {
                    bundle.getString("id")
                    socialRegisterEvent.emit(
                        SocialRegisterModel(
                            bundle.getString("id"),
                            "",
                            bundle.getString("name"),
                            "facebook",
                        )
                    )
                } else {
                    errorEvent.emit(Unit)
                }
            } catch (e: JSONException) {
                showMessageOnMain(getString(2131821162))
                errorEvent.emit(Unit)
            }

        }
    }
}
