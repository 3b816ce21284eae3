package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the response leaves it null rather than failing
 * the parse. Parcelize lets a draw result travel in a Bundle or Intent, which needs the ArrayList
 * prize lists to stay parcelable.
 */
@Parcelize
data class LotteryData(
    @SerializedName("img_url")
    val imgUrl: String?,

    @SerializedName("consolidation_prize")
    val consolidationPrize: ArrayList<String>?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("draw_id")
    val drawId: String?,

    @SerializedName("game_code")
    val gameCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("number_1")
    val number1: String?,

    @SerializedName("number_2")
    val number2: String?,

    @SerializedName("number_3")
    val number3: String?,

    @SerializedName("participation_prize")
    val participationPrize: ArrayList<String>?,

    @SerializedName("source")
    val source: String?,
) : Parcelable
