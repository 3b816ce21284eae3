/*
 * Registration body keyed by an external id and a platform string, plus email, name, signature and
 * a messaging token, all nullable Strings sent under snake_case keys.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterSocialParams(
    @SerializedName("id") var id: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("signature") var signature: String? = null,
    @SerializedName("fcm_token") var fcmToken: String? = null,
) : Parcelable
