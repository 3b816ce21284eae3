// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
