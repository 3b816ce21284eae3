// Stand-in for a Firebase Cloud Messaging internal (the topic subscriber's pending tags) that the merged classes name.
package com.google.firebase.messaging

class y_2 {
    @JvmField val b = HashSet<String>()
}
