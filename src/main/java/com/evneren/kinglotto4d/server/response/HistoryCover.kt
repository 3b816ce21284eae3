/*
 * Wraps a nested History object together with a view string, both read by Gson and both nullable.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryCover(
    @SerializedName("history") val history: History?,
    @SerializedName("view") val view: String?
) : Parcelable
