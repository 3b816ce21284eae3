package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; data is nullable, so callers must handle a missing bet
 * payload.
 */
@Parcelize
data class JsonBetTwo(
    @SerializedName("data") val data: BetTwoCover?,
) : RootResponse(), Parcelable
