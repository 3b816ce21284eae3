/*
 * Request body for adding an affiliate member, written to JSON by Gson under each annotated key.
 */
package com.evneren.kinglotto4d.server.body

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Null fields are skipped by Gson's default output.
 */
@Parcelize
data class AddAffiliateMemberParam(
    @b_2("mobile")
    var mobile: String? = null,

    @b_2("name")
    var name: String? = null,

    @b_2("password")
    var password: String? = null,

    @b_2("email")
    var email: String? = null,

    @b_2("affiliate_group")
    var affiliateGroup: Int? = null
) : Parcelable
