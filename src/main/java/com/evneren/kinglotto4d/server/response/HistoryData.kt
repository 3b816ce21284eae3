/*
 * Holds one history record from a server response; Gson fills it from JSON, and Parcelize lets it
 * travel between Android components. The b_2 annotations give each property's JSON key, and every
 * property is nullable, so a key the JSON lacks is simply left null. Some values arrive in two
 * forms, such as hitAmount as a String beside hitAmountDouble as a Num.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so a property added here is
 * written to and read from the parcel without further code. The field target puts each key on the
 * backing field, which is where Gson's reflection looks for it. The null defaults on the last two
 * properties only let Kotlin callers omit them.
 */
@Parcelize
data class HistoryData(
    @field:b_2("amount") val amount: Num?,
    @field:b_2("api_bet_amount") val apiBetAmount: Num?,
    @field:b_2("created_at") val createdAt: String?,
    @field:b_2("currency") val currency: String?,
    @field:b_2("id") val id: String?,
    @field:b_2("id_label") val idLabel: String?,
    @field:b_2("status") val status: String?,
    @field:b_2("timestamp") val timestamp: Num?,
    @field:b_2("bet_date_timestamp") val betDateTimestamp: Num?,
    @field:b_2("created_timestamp") val createdAtTimestamp: Num?,
    @field:b_2("promotion_name") val promotionName: String?,
    @field:b_2("promotion_content_name") val promotionContentName: String?,
    @field:b_2("wallet") val wallet: String?,
    @field:b_2("bank_acc_no") val bankAccNo: String?,
    @field:b_2("bank_holder_name") val bankHolderName: String?,
    @field:b_2("bank_name") val bankName: String?,
    @field:b_2("bet_amount") val betAmount: Num?,
    @field:b_2("order_id") val orderId: String?,
    @field:b_2("round_data") val roundData: ArrayList<RoundData?>?,
    @field:b_2("user_id") val userId: Num?,
    @field:b_2("round_provider_list") val roundProviderList: ArrayList<String>?,
    @field:b_2("jackpot_bet_data") val jackpotBetData: String?,
    @field:b_2("custom_round_data") val customRoundData: String?,
    @field:b_2("win_data") val winData: ArrayList<WinData?>?,
    @field:b_2("hit_number") val hitNumber: String?,
    @field:b_2("hit_pool") val hitPool: String?,
    @field:b_2("hit_amount") val hitAmount: String?,
    @field:b_2("hit_amount_double") val hitAmountDouble: Num?,
    @field:b_2("hit_pool_img") val hitPoolImg: String?,
    @field:b_2("target_number") val targetNumber: String?,
    @field:b_2("type") val type: String?,
    @field:b_2("amount_double") val amountDouble: Num?,
    @field:b_2("status_code") val statusCode: Num?,
    @field:b_2("turnover_amount") val turnoverAmount: Num?,
    @field:b_2("admin_remark") val adminRemark: String?,
    @field:b_2("status_type") val statusType: Num?,
    @field:b_2("transaction_type") val transactionType: String?,
    @field:b_2("product_type") val productType: String? = null,
    @field:b_2("product") val product: String? = null,
) : Parcelable
