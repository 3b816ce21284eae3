// Stand-in for the Firebase Auth web sign-in activity that the merged classes name: only the members used.
package com.google.firebase.auth.internal

import android.app.Activity

class GenericIdpActivity : Activity() {
    companion object {
        /** The shared sign-in state. */
        @JvmField val c = Any()
    }
}
