/*
 * Gson reads "data" into the lottery pool cover; a missing key leaves it null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The b_2 alias is Gson's SerializedName, which sets the JSON key.
 */
@Parcelize
data class JsonBet2LotteryPool(
    @b_2("data") val data: Bet2LotteryPoolCover?,
) : RootResponse(), Parcelable
