// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook

class AccessToken(val token: String, val applicationId: String, val userId: String) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic fun setCurrentAccessToken(token: AccessToken?) {
            current = token
        }
    }
}
