/*
 * Holds one pool entry from a server JSON response. Each wire key is mapped to its property
 * through the aliased SerializedName annotation.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * index and isSelected are mutable, so a Pool can be changed after it is created. Both are
 * parceled, and both count in equals and hashCode, so changing either one changes equality.
 */
@Parcelize
data class Pool(
    @b_2("category") val category: String?,
    @b_2("draw_date") val drawDate: Num?,
    @b_2("game_code") val gameCode: String?,
    @b_2("name") val name: String?,
    @b_2("product_id") val productId: String?,
    @b_2("source") val source: String?,
    @b_2("img_url") val imgUrl: String?,
    var index: Num? = null,
    var isSelected: Boolean = false
) : Parcelable
