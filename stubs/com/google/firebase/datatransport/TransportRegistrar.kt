// Stand-in for the Firebase datatransport component registrar that the merged classes name.
package com.google.firebase.datatransport

import Z4.u_2
import android.content.Context

object TransportRegistrar {
    /** The transport factory for the container's context: here, that context. */
    @JvmStatic fun a(container: u_2): Any = container.a(Context::class.java)
}
