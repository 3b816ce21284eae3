/*
 * Serves two callers. As an Rx consumer, it opens a URL string in an ACTION_VIEW activity. As a
 * Facebook Graph callback, it turns the user's JSON into a facebook SocialRegisterModel on the
 * fragment's socialRegisterSubject, or emits on errorSubject2.
 */
package app.login

import android.content.Intent
import android.net.Uri
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.functions.Consumer

class SocialLoginCallback(private val fragment: LoginFragment) : Consumer<Any>, GraphRequest.GraphJSONObjectCallback {
    override fun accept(value: Any) {
        val url = value as String
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }

    override fun onCompleted(response: JSONObject?, graphResponse: GraphResponse?) {
        val errorEvent = fragment.errorSubject2
        try {
            val id = response?.getString("id")
            // A null response, or an empty id or name, ends with only an error event and no
            // message. An absent key makes getString throw JSONException, and the catch below then
            // shows a message as well.
            if (response == null || id.isNullOrEmpty()) {
                errorEvent.onNext(Unit)
                return
            }
            val name = response.getString("name")
            if (name.isNullOrEmpty()) {
                errorEvent.onNext(Unit)
                return
            }
            // The id and name are read again from the response to build the model, with the id in
            // the first field and the second field left empty.
            fragment.socialRegisterSubject.onNext(SocialRegisterModel(response.getString("id"), "", response.getString("name"), "facebook"))
        } catch (e: JSONException) {
            fragment.showMessageOnMain(fragment.getString(R.string.something_wrong_try_again))
            errorEvent.onNext(Unit)
        }
    }
}
