// Stand-in for the Google ID library (Sign in with Google), which needs Play services: only the members the app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(data: Bundle) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {

    class Builder {
        private val data = Bundle()

        fun setServerClientId(serverClientId: String) = apply { data.putString("serverClientId", serverClientId) }

        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { data.putBoolean("filterByAuthorizedAccounts", filter) }

        fun setNonce(nonce: String?) = apply { data.putString(GoogleIdTokenCredential.KEY_NONCE, nonce) }

        fun build() = GetGoogleIdOption(data)
    }
}
