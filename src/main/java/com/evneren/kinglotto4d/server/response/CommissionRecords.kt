package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * One page of a paged commission listing; every field is nullable, so a missing key in the
 * response leaves null rather than failing. Keys in SerializedName must match the server's names.
 */
@Parcelize
data class CommissionRecords(
    @b_2("current_page")
    val currentPage: Num?,
    @b_2("data")
    val bonusCommissionList: ArrayList<BonusCommission?>?,
    @b_2("from")
    val from: Num?,
    @b_2("last_page")
    val lastPage: Num?,
    @b_2("path")
    val path: String?,
    @b_2("per_page")
    val perPage: Num?,
    @b_2("to")
    val to: Num?,
    @b_2("total")
    val total: Num?
) : Parcelable
