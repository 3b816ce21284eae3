// Stand-in for a Firebase Remote Config internal (its metadata constants) that the merged classes name.
package com.google.firebase.remoteconfig.internal

import java.util.Date

object e_2 {
    /** No backoff: the time zero. */
    @JvmField val f = Date(0L)
}
