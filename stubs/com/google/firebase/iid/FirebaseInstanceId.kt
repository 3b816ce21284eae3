// Stand-in for the Firebase instance-id SDK that the merged classes name: only the members used.
package com.google.firebase.iid

import app.tokens.TokenProvider

class FirebaseInstanceId {
    /** The token listeners. */
    @JvmField val h = ArrayList<TokenProvider.InstanceIdListener>()

    companion object {
        /** The refresh timeout, in seconds. */
        @JvmField val j = 30L
    }
}
