package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalBank(
    @SerializedName("id")
    val id: Num?,
    @SerializedName("user_id")
    val userId: Num?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bank_holder_name")
    val bankHolderName: String?,
    @SerializedName("bank_acc_no")
    val bankAccNo: String?,

    @SerializedName("crypto_conversion_id")
    val cryptoConversionId: String?,
    @SerializedName("crypto_memo")
    val cryptoMeno: String?,
    @SerializedName("crypto_qr_image")
    val cryptoQrImage: String?,

    @SerializedName("status")
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("remark")
    val remark: String?,
) : Parcelable
