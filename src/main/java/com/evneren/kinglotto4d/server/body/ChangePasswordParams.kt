package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for a password change; nothing here checks that the new password equals its
 * confirmation.
 */
@Parcelize
data class ChangePasswordParams(

    @SerializedName("current_password")
    var currentPassword: String? = null,

    @SerializedName("new_password")
    var newPassword: String? = null,

    @SerializedName("new_password_confirmation")
    var newPasswordConfirmation: String? = null,

    @SerializedName("signature")
    var signature: String? = null
) : Parcelable
