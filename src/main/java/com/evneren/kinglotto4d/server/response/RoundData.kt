/*
 * Holds one bet line of a round: number, rv, box and ibox flags, bet type and subtotal.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only subTotal is mutable, and it defaults to zero when built in code.
 */
@Parcelize
data class RoundData(
    @JsonField("number") val number: String?,
    @JsonField("rv") val rv: Boolean?,
    @JsonField("box") val box: Boolean?,
    @JsonField("ibox") val ibox: Boolean?,
    @JsonField("bet_type") val betType: BetType?,
    @JsonField("sub_total") var subTotal: Num? = Num(0.0),
) : Parcelable
