package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ReferralUser(
    @SerializedName("affiliate_group_name")
    val affiliateGroupName: String?,
    @SerializedName("created_date")
    val createdDate: String?,
    @SerializedName("first_deposit_date")
    val firstDepositDate: String?,
    @SerializedName("last_deposit_date")
    val lastDepositDate: String?,
    @SerializedName("last_login_at")
    val lastLoginAt: String?,
    @SerializedName("total_turnover_amount")
    val totalTurnoverAmount: Num?,
    @SerializedName("total_winloss_amount")
    val totalWinlossAmount: Num?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("total_turnover")
    val totalTurnover: String?,
) : Parcelable
