// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString())
