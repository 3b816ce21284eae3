/*
 * Wraps the ReferralCover read from the "data" key, which is null if missing, extending
 * RootResponse and implementing Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonReferral(

    @SerializedName("data")
    val data: ReferralCover?,

    ) : RootResponse(), Parcelable
