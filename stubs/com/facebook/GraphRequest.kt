// Stand-in for the Facebook SDK (Graph API), which can't be had here: only the members the app calls.
// The "me" request answers with the signed-in stand-in account (see login.LoginManager.account).
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    var parameters: Bundle = Bundle(),
    private val callback: GraphJSONObjectCallback?,
) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post {
            val me = me()
            callback?.onCompleted(me, GraphResponse(this, me, if (me == null) "no account" else null))
        }
    }

    /** The fields asked for ("fields" parameter) of the account the token belongs to. */
    private fun me(): JSONObject? {
        val account = LoginManager.account() ?: return null
        if (accessToken == null || accessToken.userId != account.first) return null
        val fields = (parameters.getString("fields") ?: "id,name").split(",").map { it.trim() }
        val json = JSONObject()
        if ("id" in fields) json.put("id", account.first)
        if ("name" in fields) json.put("name", account.second)
        return json
    }

    companion object {
        @JvmStatic fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, "me", Bundle(), callback)
    }
}
