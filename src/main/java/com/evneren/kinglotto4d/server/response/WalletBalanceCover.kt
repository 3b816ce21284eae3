package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

/**
 * Amounts and ids use Num, while timestamps stay as raw strings. Every field may be null. In
 * lastTransactions, both the list and each entry in it can be null, so readers must check both
 * before use.
 */
@Parcelize
data class WalletBalanceCover(

    @SerializedName("balance") val balance: Num?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currencies") val currencies: String?,
    @SerializedName("game") val game: Num?,
    @SerializedName("id") val id: Num?,
    @SerializedName("last_modified_by") val lastModifiedBy: Num?,
    @SerializedName("main") val main: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("transfer_in") val transferIn: Num?,
    @SerializedName("transfer_out") val transferOut: Num?,
    @SerializedName("turnover") val turnover: Num?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("wallet") val wallet: String?,
    @SerializedName("wallet_img") val walletImg: String?,
    @SerializedName("wallet_name") val walletName: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("last_transactions") val lastTransactions: ArrayList<LastTransactions?>?

) : Parcelable
