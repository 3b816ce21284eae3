package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so either may be absent.
 */
@Parcelize
data class VerifyMessage(
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?
) : Parcelable
