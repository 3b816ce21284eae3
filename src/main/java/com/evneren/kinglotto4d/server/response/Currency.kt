/*
 * Holds one currency record parsed from JSON; only mobile_code differs from its property name,
 * mobileCode.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Read-only and all nullable, so absent keys stay null.
 */
@Parcelize
data class Currency(
    @SerializedName("country")
    val country: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("mobile_code")
    val mobileCode: String?
) : Parcelable
