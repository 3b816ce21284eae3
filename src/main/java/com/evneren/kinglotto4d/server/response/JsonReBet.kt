/*
 * Gson reads the "data" key into a nullable ReBetCover, and the parcelize plugin generates the
 * Parcelable code.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonReBet(

    @SerializedName("data")
    val data: ReBetCover?,

    ) : RootResponse(), Parcelable
