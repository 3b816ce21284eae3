package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Request body for moving a user between affiliate groups, keyed by the encoded user string.
 */
@Parcelize
data class ChangeAffiliateGroupParam(
    @SerializedName("encoded_user")
    var encodedUser: String? = null,

    @SerializedName("affiliate_group")
    var affiliateGroup: Int? = null,

) : Parcelable
