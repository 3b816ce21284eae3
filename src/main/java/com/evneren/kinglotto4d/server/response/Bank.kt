/*
 * Maps one bank entry of a server JSON response through Gson, with each key named by the aliased
 * SerializedName annotation; every field is nullable, so a missing key leaves null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so the mutable isExpand
 * flag, which has no SerializedName, is written into the parcel as well.
 */
@Parcelize
data class Bank(
    @b_2("bank_acc_no") val bankAccNo: String?,
    @b_2("bank_holder_name") val bankHolderName: String?,
    @b_2("created_at") val createdAt: String?,
    @b_2("currency") val currency: String?,
    @b_2("id") val id: String?,
    @b_2("max_amount") val maxAmount: Num?,
    @b_2("member_ranks") val memberRanks: String?,
    @b_2("min_amount") val minAmount: Num?,
    @b_2("name") val name: String?,
    @b_2("qr_code") val qrCode: String?,
    @b_2("status") val status: String?,
    @b_2("type") val type: String?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("uptime") val uptime: String?,
    var isExpand: Boolean = false,
) : Parcelable
