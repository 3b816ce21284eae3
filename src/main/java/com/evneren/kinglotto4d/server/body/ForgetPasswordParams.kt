/*
 * Request body holding a new password and its confirmation, mapped to the JSON keys password and
 * confirm_password.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgetPasswordParams(
    @SerializedName("password")
    var password: String? = null,

    @SerializedName("confirm_password")
    var confirmPassword: String? = null,

    ) : Parcelable
