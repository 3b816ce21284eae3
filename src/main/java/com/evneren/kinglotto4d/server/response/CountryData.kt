/*
 * Carries one country entry parsed from JSON by Gson and passable as a Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable, so missing JSON keys leave null.
 */
@Parcelize
data class CountryData(

    @SerializedName("code")
    var code: String?,

    @SerializedName("image")
    var image: String?,

    @SerializedName("mobile_prefix")
    var mobilePrefix: String?,

    @SerializedName("name")
    var name: String?,

    ) : Parcelable
