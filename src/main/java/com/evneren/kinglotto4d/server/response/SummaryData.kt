/*
 * Carries one label with a Num value, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SummaryData(
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: Num?
) : Parcelable
