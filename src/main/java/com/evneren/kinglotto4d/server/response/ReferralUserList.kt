/*
 * Holds one page of referred users from a paginated JSON reply, Parcelable so it can travel
 * between components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * The JSON key "data" fills userList, and both the list and each entry may be null.
 */
@Parcelize
data class ReferralUserList(
    @b_2("current_page")
    val currentPage: Num?,
    @b_2("data")
    val userList: ArrayList<ReferralUser?>?,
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
    val total: Num?,
) : Parcelable
