package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * One page of a paged commission listing; every field is nullable, so a missing key in the
 * response leaves null rather than failing. Keys in SerializedName must match the server's names.
 */
@Parcelize
data class CommissionRecords(
    @SerializedName("current_page")
    val currentPage: Num?,
    @SerializedName("data")
    val bonusCommissionList: ArrayList<BonusCommission?>?,
    @SerializedName("from")
    val from: Num?,
    @SerializedName("last_page")
    val lastPage: Num?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("per_page")
    val perPage: Num?,
    @SerializedName("to")
    val to: Num?,
    @SerializedName("total")
    val total: Num?
) : Parcelable
