// Stand-in for the Facebook SDK's login button, which can't be had here: a plain button that
// starts the stand-in login (login.LoginManager) for its own callback manager when clicked.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    var fragment: Fragment? = null
        private set

    private var callbackManager: CallbackManager? = null

    init {
        setOnClickListener { LoginManager.getInstance().logIn(callbackManager, listOf("public_profile")) }
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callbackManager = callbackManager
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }
}
