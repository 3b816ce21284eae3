// Stand-in for the Google ID library (Sign in with Google), which needs Play services: only the members the app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.Credential

/**
 * Reads ID-token credentials from a Bundle under short keys such as "id", unlike the library's own
 * key names.
 */
class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
    data: Bundle,
) : Credential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        internal const val KEY_ID = "id"
        internal const val KEY_ID_TOKEN = "id_token"
        internal const val KEY_DISPLAY_NAME = "display_name"
        internal const val KEY_NONCE = "nonce"

        @JvmStatic fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString(KEY_ID)
            val token = data.getString(KEY_ID_TOKEN)
            if (id.isNullOrEmpty() || token.isNullOrEmpty()) throw GoogleIdTokenParsingException(IllegalArgumentException("no id token in data"))
            return GoogleIdTokenCredential(id, token, data.getString(KEY_DISPLAY_NAME), data)
        }
    }
}
