/*
 * Carries the server's rules for counting active members and their commission total, each value
 * nullable, mapped by Gson's SerializedName keys and Parcelable for passing between Android
 * components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class ConditionData(
    @b_2("active_member_minimum_deposit")
    val activeMemberMinimumDeposit: Num?,
    @b_2("active_member_valid_turnover")
    val activeMemberValidTurnover: Num?,
    @b_2("total_commission_active_members")
    val totalCommissionActiveMembers: Num?
) : Parcelable
