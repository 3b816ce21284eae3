// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)
