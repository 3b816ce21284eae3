package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * alt, desktop and mobile may each be null on their own; check each before use.
 */
@Parcelize
data class Banner(
    @SerializedName("alt") val alt: String?,
    @SerializedName("desktop") val desktop: String?,
    @SerializedName("mobile") val mobile: String?
) : Parcelable
