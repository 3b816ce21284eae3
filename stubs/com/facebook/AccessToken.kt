// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook

class AccessToken(val token: String, val applicationId: String, val userId: String)
