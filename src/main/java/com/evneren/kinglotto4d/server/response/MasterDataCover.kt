/*
 * Gson-read response holding currency, language and OTP-verification lists and a regular-register
 * flag.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as FieldName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields and list elements are nullable; absent JSON keys stay null.
 */
@Parcelize
data class MasterDataCover(
    @FieldName("currency_list") val currencyList: ArrayList<Currency?>?,
    @FieldName("language") val language: ArrayList<Language?>?,
    @FieldName("verify_otp") val verifyOtp: ArrayList<VerifyOtp?>?,
    @FieldName("regular_register") val regularRegister: Boolean?

) : Parcelable
