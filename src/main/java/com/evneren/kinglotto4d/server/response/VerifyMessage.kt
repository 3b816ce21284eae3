/*
 * Carries the email and mobile values of a verification response, parsed by Gson and passed around
 * as a Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyMessage(
    @b_2("email") val email: String?,
    @b_2("mobile") val mobile: String?
) : Parcelable
