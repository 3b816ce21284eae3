/*
 * Holds one bet record that Gson parses from a server response, with each @SerializedName mapping
 * a snake_case JSON key to a camelCase property. Every property is nullable, so a key missing from
 * the JSON leaves null. Creation and update times arrive twice, as strings and as numeric
 * timestamps.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.evneren.kinglotto4d.common.model.Num

import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoData(
    @SerializedName("api_bet_amount")
    val apiBetAmount: Num?,
    @SerializedName("api_bet_id")
    val apiBetId: Num?,
    @SerializedName("bet_amount")
    val betAmount: Num?,
    @SerializedName("bet_data")
    val betData: String?,
    @SerializedName("bet_date_time_format")
    val betDateTimeFormat: Num?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("custom_round_data")
    val customRoundData: String?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("jackpot_bet_data")
    val jackpotBetData: String?,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("product_id")
    val productId: Num?,
    @SerializedName("round_bet_date")
    val roundBetDate: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_id")
    val userId: Num?,
    @SerializedName("string_id")
    val stringId: String?,
    @SerializedName("created_at_timestamp")
    val createdAtTimestamp: Num?,
    @SerializedName("updated_at_timestamp")
    val updatedAtTimestamp: Num?
): Parcelable
