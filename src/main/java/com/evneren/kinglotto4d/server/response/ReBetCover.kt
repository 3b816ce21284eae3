package com.evneren.kinglotto4d.server.response

import com.evneren.kinglotto4d.common.model.Num
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Response model for a bet record, with each field bound to its JSON key through the SerializedName
 * annotation. Every field is nullable, so a key left out of the payload leaves its field null and
 * nothing fails. Parcelable lets the whole record pass between Android components, and RoundData
 * must be Parcelable too.
 */
@Parcelize
data class ReBetCover(
    @field:SerializedName("api_bet_amount") val apiBetAmount: String?,
    @field:SerializedName("api_bet_id") val apiBetId: String?,
    @field:SerializedName("bet_amount") val betAmount: String?,
    @field:SerializedName("bet_data") val betData: String?,
    @field:SerializedName("bet_date_time_format") val betDateTimeFormat: String?,
    @field:SerializedName("bet_date_timestamp") val betDateTimestamp: Num?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("created_timestamp") val createdTimestamp: Num?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("jackpot_bet_data") val jackpotBetData: String?,
    @field:SerializedName("order_id") val orderId: String?,
    @field:SerializedName("product_id") val productId: String?,
    @field:SerializedName("round_bet_date") val roundBetDate: String?,
    @field:SerializedName("round_data") val roundData: ArrayList<RoundData?>?,
    @field:SerializedName("round_result") val roundResult: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("updated_at") val updatedAt: String?,
    @field:SerializedName("user_id") val userId: Num?,

    ) : Parcelable
