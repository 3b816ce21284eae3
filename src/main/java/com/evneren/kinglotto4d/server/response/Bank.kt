package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every keyed field is nullable, so callers must handle any of them being absent. isExpand has no
 * key and defaults to false, but it is mutable and still travels in the Parcel.
 */
@Parcelize
data class Bank(
    @SerializedName("bank_acc_no") val bankAccNo: String?,
    @SerializedName("bank_holder_name") val bankHolderName: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("max_amount") val maxAmount: Num?,
    @SerializedName("member_ranks") val memberRanks: String?,
    @SerializedName("min_amount") val minAmount: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("uptime") val uptime: String?,
    var isExpand: Boolean = false,
) : Parcelable
