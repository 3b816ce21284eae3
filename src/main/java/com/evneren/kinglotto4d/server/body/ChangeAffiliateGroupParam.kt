/*
 * Request body that moves a user, identified by an encoded string, into another affiliate group by
 * number.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeAffiliateGroupParam(
    @b_2("encoded_user")
    var encodedUser: String? = null,

    @b_2("affiliate_group")
    var affiliateGroup: Int? = null,

) : Parcelable
