package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the response leaves it null. index and isSelected
 * are not annotated and default to null and false.
 */
@Parcelize
data class Pool(
    @SerializedName("category") val category: String?,
    @SerializedName("draw_date") val drawDate: Num?,
    @SerializedName("game_code") val gameCode: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("img_url") val imgUrl: String?,
    var index: Num? = null,
    var isSelected: Boolean = false
) : Parcelable
