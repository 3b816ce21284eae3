/*
 * Holds one commission entry parsed by Gson: own and downline rates as Num plus a title and a text
 * value, parcelable between components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * All four properties are nullable, so a key missing from the JSON arrives as null.
 */
@Parcelize
data class CommRateData(
    @SerializedName("comm_rate") val commRate: Num?,
    @SerializedName("downline_comm_rate") val downlineCommRate: Num?,
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
) : Parcelable
