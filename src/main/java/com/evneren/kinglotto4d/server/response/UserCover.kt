package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * balance carries no key annotation and defaults to 0.0. It and selectPackageFlag are var, so they
 * can change after creation, and parcels or copies carry the changed values.
 */
@Parcelize
data class UserCover(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("random_code") val randomCode: String?,
    @SerializedName("user_id") val userId: Num?,
    @SerializedName("username") val username: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("select_package_flag") var selectPackageFlag: Boolean?,
    var balance: Double? = 0.0
) : Parcelable
