/*
 * Describes one lottery game read by Gson from the annotated JSON keys, and is Parcelable so it
 * can be passed between components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryPool(
    @JsonField("code")
    val code: String?,

    @JsonField("has_3pm")
    val has3pm: Boolean?,

    @JsonField("img_disable")
    val imgDisable: String?,

    @JsonField("img_enable")
    val imgEnable: String?,

    @JsonField("name")
    val name: String?,
) : Parcelable
