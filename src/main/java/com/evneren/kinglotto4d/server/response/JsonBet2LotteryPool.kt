package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; the nullable data lets this response exist without a pool
 * payload.
 */
@Parcelize
data class JsonBet2LotteryPool(
    @SerializedName("data") val data: Bet2LotteryPoolCover?,
) : RootResponse(), Parcelable
