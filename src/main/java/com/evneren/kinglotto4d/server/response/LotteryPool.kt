package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields are nullable so an absent key yields null; has3pm in particular may be null, not just
 * true or false.
 */
@Parcelize
data class LotteryPool(
    @SerializedName("code")
    val code: String?,

    @SerializedName("has_3pm")
    val has3pm: Boolean?,

    @SerializedName("img_disable")
    val imgDisable: String?,

    @SerializedName("img_enable")
    val imgEnable: String?,

    @SerializedName("name")
    val name: String?,
) : Parcelable
