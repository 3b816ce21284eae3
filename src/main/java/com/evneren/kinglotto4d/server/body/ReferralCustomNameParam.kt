/*
 * Carries a user id, a display name and a signature as one JSON body under snake_case keys.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these three constructor properties, so the object can
 * travel inside an Intent or Bundle.
 */
@Parcelize
data class ReferralCustomNameParam(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("signature") var signature: String? = null,
) : Parcelable
