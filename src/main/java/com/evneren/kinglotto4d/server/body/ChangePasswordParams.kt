/*
 * Request body for a password change, carrying the current password, the new one twice, and a
 * signature.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Values are sent as given; this class does no validation of its own.
 */
@Parcelize
data class ChangePasswordParams(

    @b_2("current_password")
    var currentPassword: String? = null,

    @b_2("new_password")
    var newPassword: String? = null,

    @b_2("new_password_confirmation")
    var newPasswordConfirmation: String? = null,

    @b_2("signature")
    var signature: String? = null
) : Parcelable
