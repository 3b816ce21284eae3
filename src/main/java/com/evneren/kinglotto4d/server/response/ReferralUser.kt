/*
 * Holds one referred user's record as parsed by Gson from JSON, with each property bound to a
 * snake_case key, and is Parcelable so it can be passed between Android components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so a missing key gives null; only contactNo and name have defaults,
 * which Gson may skip when it builds the object without calling the constructor.
 */
@Parcelize
data class ReferralUser(
    @b_2("affiliate_group_name")
    val affiliateGroupName: String?,
    @b_2("created_date")
    val createdDate: String?,
    @b_2("first_deposit_date")
    val firstDepositDate: String?,
    @b_2("last_deposit_date")
    val lastDepositDate: String?,
    @b_2("last_login_at")
    val lastLoginAt: String?,
    @b_2("total_turnover_amount")
    val totalTurnoverAmount: Num?,
    @b_2("total_winloss_amount")
    val totalWinlossAmount: Num?,
    @b_2("user_id")
    val userId: String?,
    @b_2("username")
    val username: String?,
    @b_2("total_turnover")
    val totalTurnover: String?,
    @b_2("contact_no")
    val contactNo: String? = null,
    @b_2("name")
    val name: String? = null,
) : Parcelable
