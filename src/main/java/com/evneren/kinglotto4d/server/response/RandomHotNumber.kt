package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both numbers are nullable Num values mapped from hot_purchase and random_number; a missing key
 * yields null rather than zero.
 */
@Parcelize
data class RandomHotNumber(

    @SerializedName("hot_purchase")
    val hotPurchase: Num?,

    @SerializedName("random_number")
    val randomNumber: Num?,

) : Parcelable
