// Stand-in for a Firebase Cloud Messaging internal (a queue kept in shared preferences) that the merged classes name.
package com.google.firebase.messaging

import android.content.SharedPreferences
import java.util.ArrayDeque

class B_2(@JvmField val a: SharedPreferences, @JvmField val b: String, @JvmField val c: String) {
    @JvmField val d = ArrayDeque<String>()
}
