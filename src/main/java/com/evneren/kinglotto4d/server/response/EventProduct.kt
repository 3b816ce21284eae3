/*
 * One product entry that Gson reads from JSON, where the "demo_url" key maps to demoUrl.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are nullable and have no defaults.
 */
@Parcelize
data class EventProduct(

    @b_2("url") val url: String?,
    @b_2("demo_url") val demoUrl: String?,
    @b_2("product") val product: String?,
    @b_2("logo") val logo: String?,
    @b_2("background") val background: String?

) : Parcelable
