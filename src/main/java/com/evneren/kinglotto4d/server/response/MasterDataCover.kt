package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field and list element is nullable, so a missing key or a null entry in the payload is
 * kept as null and callers must check before use.
 */
@Parcelize
data class MasterDataCover(
    @SerializedName("currency_list") val currencyList: ArrayList<Currency?>?,
    @SerializedName("language") val language: ArrayList<Language?>?,
    @SerializedName("verify_otp") val verifyOtp: ArrayList<VerifyOtp?>?,
    @SerializedName("regular_register") val regularRegister: Boolean?

) : Parcelable
