/*
 * Unlike its siblings, the "data" key here maps directly to PromoContents rather than a Cover
 * type, and it may be null.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonPromotion(

    @SerializedName("data")
    val data: PromoContents?,

    ) : RootResponse(), Parcelable
