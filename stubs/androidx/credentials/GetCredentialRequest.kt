// Stand-in for AndroidX Credential Manager, which needs Play services to sign in: only the members the app calls.
package androidx.credentials

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)
