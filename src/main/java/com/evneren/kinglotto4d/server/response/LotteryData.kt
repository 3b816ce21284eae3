/*
 * Holds one draw result read by Gson, which fills each property from the JSON key named in its
 * annotation. Parcelize generates the Parcelable code so a result can be passed between Android
 * components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null.
 */
@Parcelize
data class LotteryData(
    @JsonField("img_url")
    val imgUrl: String?,

    @JsonField("consolidation_prize")
    val consolidationPrize: ArrayList<String>?,

    @JsonField("date")
    val date: String?,

    @JsonField("draw_id")
    val drawId: String?,

    @JsonField("game_code")
    val gameCode: String?,

    @JsonField("name")
    val name: String?,

    @JsonField("number_1")
    val number1: String?,

    @JsonField("number_2")
    val number2: String?,

    @JsonField("number_3")
    val number3: String?,

    @JsonField("participation_prize")
    val participationPrize: ArrayList<String>?,

    @JsonField("source")
    val source: String?,
) : Parcelable
