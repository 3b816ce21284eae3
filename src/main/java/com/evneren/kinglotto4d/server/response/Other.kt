package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pairs a key with a URL string; either may be null.
 */
@Parcelize
data class Other(
    @SerializedName("key") val key: String?,
    @SerializedName("url") val url: String?,

    ) : Parcelable
