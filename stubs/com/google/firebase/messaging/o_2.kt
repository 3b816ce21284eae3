// Stand-in for a Firebase Cloud Messaging internal (a blocking token call) that the merged classes name: only the members used.
package com.google.firebase.messaging

fun interface o_2 {
    fun a(): Any?
}
