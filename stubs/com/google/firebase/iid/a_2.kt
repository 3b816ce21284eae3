// Stand-in for a Firebase instance-id internal (the token store and a cached token record) that the merged classes name.
package com.google.firebase.iid

class a_2 {
    class a_3(@JvmField val a: String, @JvmField val appVersion: String, @JvmField val timestamp: Long)
}
