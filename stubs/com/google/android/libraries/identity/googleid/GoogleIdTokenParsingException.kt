// Stand-in for the Google ID library (Sign in with Google), which needs Play services: only the members the app calls.
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
