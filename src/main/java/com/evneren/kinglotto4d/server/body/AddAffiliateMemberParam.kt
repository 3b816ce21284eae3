package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for adding an affiliate member; every field is nullable and defaults to null, so
 * callers set only what they have.
 */
@Parcelize
data class AddAffiliateMemberParam(
    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("affiliate_group")
    var affiliateGroup: Int? = null
) : Parcelable
