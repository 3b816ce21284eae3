/*
 * Carries min, max and step Num values that Gson reads from JSON keys of the same names, and is
 * Parcelable; each is null when its key is absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetLimit(
    @SerializedName("min")
    val min: Num?,
    @SerializedName("max")
    val max: Num?,
    @SerializedName("step")
    val step: Num?,
) : Parcelable
