/*
 * Holds the amount and double_amount values of an order-check reply; amount stays a raw String
 * while double_amount is parsed into Num.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckOrderCover(
    @field:SerializedName("amount") val amount: String?,
    @field:SerializedName("double_amount") val doubleAmount: Num?

    ) : Parcelable
