// Stand-in for the Facebook SDK (login), which can't be had here: only the members the app calls.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
