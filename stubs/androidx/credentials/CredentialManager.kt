// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
// A Google sign-in answers with the account a setting gives: CredentialManager.googleAccount
// ("<email>|<display name>"), else the system property "google.account"; with none set it
// fails with NoCredentialException, as on a device with no Google account.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.UUID

class CredentialManager private constructor(private val context: Context) {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.firstOrNull { it.type in GOOGLE_TYPES } ?: throw GetCredentialException("android.credentials.GetCredentialException.TYPE_UNKNOWN", "no supported option")
        val setting = googleAccount ?: System.getProperty("google.account")
        if (setting.isNullOrEmpty()) throw NoCredentialException("no Google account on this device")
        val parts = setting.split("|", limit = 2)
        val nonce = option.requestData.getString(GoogleIdTokenCredential.KEY_NONCE)
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.KEY_ID, parts[0])
            putString(GoogleIdTokenCredential.KEY_DISPLAY_NAME, parts.getOrNull(1))
            // The token is a random UUID, a dot and the nonce (nonce "n1" gives "<uuid>.n1"), not
            // a Google-signed JWT as the real library returns.
            putString(GoogleIdTokenCredential.KEY_ID_TOKEN, "${UUID.randomUUID()}.${nonce ?: ""}")
        }
        return GetCredentialResponse(Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    companion object {
        private val GOOGLE_TYPES = setOf(
            GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL",
        )

        /** The Google account to sign in with, "<email>|<display name>"; a test or the start sets it. */
        @JvmField var googleAccount: String? = null

        @JvmStatic fun create(context: Context): CredentialManager = CredentialManager(context)
    }
}
