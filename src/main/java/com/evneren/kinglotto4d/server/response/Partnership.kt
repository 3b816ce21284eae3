/*
 * Describes one partnership entry read by Gson from a server response and made Parcelable through
 * parcelize, so it can travel in an Intent or Bundle.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class Partnership(
    @SerializedName("id") val id: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
) : Parcelable
