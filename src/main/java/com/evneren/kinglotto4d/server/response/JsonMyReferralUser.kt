/*
 * Gson maps the "data" key to a MyReferralUserCover that may be null, and @Parcelize lets the
 * response travel between Android components.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonMyReferralUser
    (
    @SerializedName("data") val data: MyReferralUserCover?,
) : RootResponse(), Parcelable
