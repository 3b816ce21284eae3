// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook

import android.content.Intent

/** Names the screen a login callback is registered for; the stand-in login button answers the callback directly. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
