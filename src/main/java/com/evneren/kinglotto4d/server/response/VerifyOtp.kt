/*
 * Carries a server response's country id and OTP-verified flag, mapped by Gson and parcelable
 * between Android components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOtp(
    @b_2("country_id")          val countryId: String?,
    @b_2("verify_otp")          val verifyOtp: Boolean?,
) : Parcelable
