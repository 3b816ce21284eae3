/*
 * Holds a user's data returned alongside an access token in a JSON response, and travels between
 * Android components as a Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * Without a SerializedName, balance is read from the key balance; it and selectPackageFlag stay
 * mutable after parsing.
 */
@Parcelize
data class UserCover(
    @b_2("access_token") val accessToken: String?,
    @b_2("currency") val currency: String?,
    @b_2("random_code") val randomCode: String?,
    @b_2("user_id") val userId: Num?,
    @b_2("username") val username: String?,
    @b_2("mobile") val mobile: String?,
    @b_2("select_package_flag") var selectPackageFlag: Boolean?,
    var balance: Double? = 0.0
) : Parcelable
