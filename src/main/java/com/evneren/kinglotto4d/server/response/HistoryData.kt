package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * One history record. Every property is nullable, so callers must handle null for any of them.
 * Only productType and product have defaults, so Kotlin callers may omit just those two. Parcelize
 * builds the parcel code from this constructor in declaration order, so every property type,
 * including Num, RoundData and WinData, must be parcelable. roundData and winData may hold null
 * elements, while roundProviderList may not. The hit amount exists twice, as the String hitAmount
 * and the Num hitAmountDouble, and the two are not kept in sync here.
 */
@Parcelize
data class HistoryData(
    @field:SerializedName("amount") val amount: Num?,
    @field:SerializedName("api_bet_amount") val apiBetAmount: Num?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("currency") val currency: String?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("id_label") val idLabel: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("timestamp") val timestamp: Num?,
    @field:SerializedName("bet_date_timestamp") val betDateTimestamp: Num?,
    @field:SerializedName("created_timestamp") val createdAtTimestamp: Num?,
    @field:SerializedName("promotion_name") val promotionName: String?,
    @field:SerializedName("promotion_content_name") val promotionContentName: String?,
    @field:SerializedName("wallet") val wallet: String?,
    @field:SerializedName("bank_acc_no") val bankAccNo: String?,
    @field:SerializedName("bank_holder_name") val bankHolderName: String?,
    @field:SerializedName("bank_name") val bankName: String?,
    @field:SerializedName("bet_amount") val betAmount: Num?,
    @field:SerializedName("order_id") val orderId: String?,
    @field:SerializedName("round_data") val roundData: ArrayList<RoundData?>?,
    @field:SerializedName("user_id") val userId: Num?,
    @field:SerializedName("round_provider_list") val roundProviderList: ArrayList<String>?,
    @field:SerializedName("jackpot_bet_data") val jackpotBetData: String?,
    @field:SerializedName("custom_round_data") val customRoundData: String?,
    @field:SerializedName("win_data") val winData: ArrayList<WinData?>?,
    @field:SerializedName("hit_number") val hitNumber: String?,
    @field:SerializedName("hit_pool") val hitPool: String?,
    @field:SerializedName("hit_amount") val hitAmount: String?,
    @field:SerializedName("hit_amount_double") val hitAmountDouble: Num?,
    @field:SerializedName("hit_pool_img") val hitPoolImg: String?,
    @field:SerializedName("target_number") val targetNumber: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("amount_double") val amountDouble: Num?,
    @field:SerializedName("status_code") val statusCode: Num?,
    @field:SerializedName("turnover_amount") val turnoverAmount: Num?,
    @field:SerializedName("admin_remark") val adminRemark: String?,
    @field:SerializedName("status_type") val statusType: Num?,
    @field:SerializedName("transaction_type") val transactionType: String?,
    @field:SerializedName("product_type") val productType: String? = null,
    @field:SerializedName("product") val product: String? = null,
) : Parcelable
