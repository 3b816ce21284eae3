package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * One bet row. Only subTotal is mutable and defaults to Num(0.0), so it can be filled in after
 * parsing.
 */
@Parcelize
data class RoundData(
    @SerializedName("number") val number: String?,
    @SerializedName("rv") val rv: Boolean?,
    @SerializedName("box") val box: Boolean?,
    @SerializedName("ibox") val ibox: Boolean?,
    @SerializedName("bet_type") val betType: BetType?,
    @SerializedName("sub_total") var subTotal: Num? = Num(0.0),
) : Parcelable
