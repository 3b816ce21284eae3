package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; both fields are nullable, so a response missing either
 * key still builds.
 */
@Parcelize
data class VerifyOtp(
    @SerializedName("country_id")          val countryId: String?,
    @SerializedName("verify_otp")          val verifyOtp: Boolean?,
) : Parcelable
