package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both the list and each of its entries may be null, so iterating callers must check each level.
 * Page fields are Num?, so a missing value is null, not zero.
 */
@Parcelize
data class ReferralUserList(
    @SerializedName("current_page")
    val currentPage: Num?,
    @SerializedName("data")
    val userList: ArrayList<ReferralUser?>?,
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
    val total: Num?,
) : Parcelable
