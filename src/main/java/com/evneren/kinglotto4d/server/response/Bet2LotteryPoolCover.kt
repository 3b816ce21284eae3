package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * has3pmPool, the list itself and each LotteryPool entry in it may all be null.
 */
@Parcelize
data class Bet2LotteryPoolCover(
    @SerializedName("has_3pm_pool") val has3pmPool: Boolean?,
    @SerializedName("lottery_pool_list") val lotteryPoolList: ArrayList<LotteryPool?>?
) : Parcelable
