/*
 * Pairs a value string with a commission rate as Parcelable JSON.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * commRate defaults to 0.0 rather than null, so a fresh instance carries a zero rate.
 */
@Parcelize
data class SideCommPlan(
    @SerializedName("value") var value: String? = null,
    @SerializedName("comm_rate") var commRate: Double? = 0.0,
) : Parcelable
