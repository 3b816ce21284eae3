package com.evneren.kinglotto4d.server.response

import com.evneren.kinglotto4d.common.model.Num
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Response model for a bet record, with each field bound to its JSON key through the SerializedName
 * annotation. Every field is nullable, so a key left out of the payload leaves its field null and
 * nothing fails. Parcelable lets the whole record pass between Android components, and RoundData
 * must be Parcelable too.
 */
@Parcelize
data class ReBetCover(
    @field:b_2("api_bet_amount") val apiBetAmount: String?,
    @field:b_2("api_bet_id") val apiBetId: String?,
    @field:b_2("bet_amount") val betAmount: String?,
    @field:b_2("bet_data") val betData: String?,
    @field:b_2("bet_date_time_format") val betDateTimeFormat: String?,
    @field:b_2("bet_date_timestamp") val betDateTimestamp: Num?,
    @field:b_2("created_at") val createdAt: String?,
    @field:b_2("created_timestamp") val createdTimestamp: Num?,
    @field:b_2("id") val id: String?,
    @field:b_2("jackpot_bet_data") val jackpotBetData: String?,
    @field:b_2("order_id") val orderId: String?,
    @field:b_2("product_id") val productId: String?,
    @field:b_2("round_bet_date") val roundBetDate: String?,
    @field:b_2("round_data") val roundData: ArrayList<RoundData?>?,
    @field:b_2("round_result") val roundResult: String?,
    @field:b_2("status") val status: String?,
    @field:b_2("updated_at") val updatedAt: String?,
    @field:b_2("user_id") val userId: Num?,

    ) : Parcelable
