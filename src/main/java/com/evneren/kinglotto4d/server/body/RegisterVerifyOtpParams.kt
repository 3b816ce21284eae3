/*
 * Holds a mobile number and a cur string as a Parcelable JSON body.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterVerifyOtpParams(
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("cur") var cur: String? = null,
) : Parcelable
