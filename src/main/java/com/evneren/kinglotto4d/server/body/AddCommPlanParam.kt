package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for a commission plan; the rate travels as a String, so formatting is left to the
 * caller.
 */
@Parcelize
data class AddCommPlanParam(
    @SerializedName("comm_rate")
    var commRate: String? = null,

    @SerializedName("name")
    var name: String? = null
) : Parcelable
