// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
package androidx.credentials

interface CredentialManagerCallback<R, E : Any> {
    fun onResult(result: R)
    fun onError(e: E)
}
