/*
 * Holds an affiliate group decoded by Gson, with each property bound to its snake_case JSON key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable, and commRateData may also contain null entries.
 */
@Parcelize
data class AffiliateGroupData(
    @b_2("comm_rate_data")
    val commRateData: ArrayList<CommRateData?>?,
    @b_2("currency")
    val currency: String?,
    @b_2("default")
    val default: Boolean?,
    @b_2("encoded_id")
    val encodedId: String?,
    @b_2("link")
    val link: String?,
    @b_2("name")
    val name: String?
) : Parcelable
