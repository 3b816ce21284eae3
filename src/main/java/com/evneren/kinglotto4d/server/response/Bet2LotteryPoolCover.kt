/*
 * Wraps an optional has_3pm_pool flag and a list of LotteryPool items; both the list and each
 * element in it may be null, so callers must check before use.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bet2LotteryPoolCover(
    @b_2("has_3pm_pool") val has3pmPool: Boolean?,
    @b_2("lottery_pool_list") val lotteryPoolList: ArrayList<LotteryPool?>?
) : Parcelable
