// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
package androidx.credentials.exceptions

class NoCredentialException(errorMessage: CharSequence?) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
