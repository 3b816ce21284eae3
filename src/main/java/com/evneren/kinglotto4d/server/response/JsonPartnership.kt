/*
 * Holds the PartnershipCover that Gson reads from "data" (null if the key is missing), alongside
 * whatever RootResponse holds.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonPartnership(

    @SerializedName("data")
    val data: PartnershipCover?,

    ) : RootResponse(), Parcelable
