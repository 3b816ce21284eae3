package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable but have no defaults, so each must be passed explicitly.
 */
@Parcelize
data class EventProduct(

    @SerializedName("url") val url: String?,
    @SerializedName("demo_url") val demoUrl: String?,
    @SerializedName("product") val product: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("background") val background: String?

) : Parcelable
