/*
 * Login request body holding mobile, password, cur, lang and fcm_token, each nullable and renamed
 * for JSON through @SerializedName.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With Gson's default settings, any field left null is omitted from the JSON.
 */
@Parcelize
data class LoginParams(

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("cur")
    var cur: String? = null,

    @SerializedName("lang")
    var lang: String? = null,

    @SerializedName("fcm_token")
    var fcmToken: String? = null,

    ) : Parcelable
