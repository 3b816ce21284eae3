// Stand-in for the Google ID library (Sign in with Google), which needs Play services: only the members the app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

/**
 * Builds Sign in with Google request options but, unlike the library, leaves the hosted-domain
 * filter out of the request data.
 */
class GetSignInWithGoogleOption @JvmOverloads constructor(
    val serverClientId: String,
    val hostedDomainFilter: String? = null,
    val nonce: String? = null,
) : CredentialOption(
    TYPE_SIWG,
    Bundle().apply {
        putString("serverClientId", serverClientId)
        putString(GoogleIdTokenCredential.KEY_NONCE, nonce)
    },
) {
    class Builder(private val serverClientId: String) {
        private var hostedDomainFilter: String? = null
        private var nonce: String? = null

        fun setHostedDomainFilter(filter: String) = apply { hostedDomainFilter = filter }

        fun setNonce(nonce: String?) = apply { this.nonce = nonce }

        fun build() = GetSignInWithGoogleOption(serverClientId, hostedDomainFilter, nonce)
    }

    companion object {
        const val TYPE_SIWG = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
    }
}
