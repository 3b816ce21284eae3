package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; data is nullable, so callers must handle a missing cancel
 * result.
 */
@Parcelize
data class JsonCancelBet(
    @SerializedName("data") val data: CancelBetCover?,
) : RootResponse(), Parcelable
