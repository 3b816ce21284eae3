// Stand-in for the Facebook SDK's login button, which can't be had here: a plain button that
// starts the stand-in login (login.LoginManager) for the callback registered on it when clicked.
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

    private var callback: FacebookCallback<LoginResult>? = null

    init {
        setOnClickListener { LoginManager.getInstance().logIn(callback, listOf("public_profile")) }
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }
}
