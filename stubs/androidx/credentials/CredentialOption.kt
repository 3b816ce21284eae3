// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
package androidx.credentials

import android.os.Bundle

abstract class CredentialOption(val type: String, val requestData: Bundle)
