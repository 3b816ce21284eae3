/*
 * Holds one bet record that Gson reads from a server JSON object, binding each property to its
 * snake_case key through @SerializedName, and is Parcelable so it can be passed in an Intent or
 * Bundle. Every property is nullable, so a missing key leaves null instead of failing. Amounts and
 * ids stay as String, while the two timestamps and the user id use Num.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetCover(
    @SerializedName("api_bet_amount")
    val apiBetAmount: String?,
    @SerializedName("api_bet_id")
    val apiBetId: String?,
    @SerializedName("bet_amount")
    val betAmount: String?,
    @SerializedName("bet_data")
    val betData: String?,
    @SerializedName("bet_date_time_format")
    val betDateTimeFormat: String?,
    @SerializedName("bet_date_timestamp")
    val betDateTimestamp: Num?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("created_timestamp")
    val createdTimestamp: Num?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("jackpot_bet_data")
    val jackpotBetData: String?,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("round_bet_date")
    val roundBetDate: String?,
    @SerializedName("round_data")
    val roundData: ArrayList<RoundData?>?,
    @SerializedName("round_provider_list")
    val roundProviderList: ArrayList<String>?,
    @SerializedName("round_result")
    val roundResult: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_id")
    val userId: Num?,
    @SerializedName("custom_round_data")
    val customRoundData: String?,
) : Parcelable
