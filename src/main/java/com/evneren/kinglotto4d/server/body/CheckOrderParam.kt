package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body holding a single order string, which defaults to null when not set.
 */
@Parcelize
data class CheckOrderParam(
    @SerializedName("order")
    var order: String? = null
) : Parcelable
