package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a payload missing any key still parses; callers must null-check each
 * value, including entries inside commRateData.
 */
@Parcelize
data class AffiliateGroupData(
    @SerializedName("comm_rate_data")
    val commRateData: ArrayList<CommRateData?>?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("encoded_id")
    val encodedId: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
