/*
 * Wraps the lottery_data JSON array so Gson can parse a response into a list of LotteryData.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryResultCover(
    @JsonField("lottery_data")
    val lotteryData: ArrayList<LotteryData>?,
) : Parcelable
