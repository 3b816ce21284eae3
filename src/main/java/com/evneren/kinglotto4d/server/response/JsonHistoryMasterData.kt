/*
 * Gson reads the JSON "data" array into data, and the list itself and every element may be null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonHistoryMasterData(
    @field:JsonField("data")
    val data: ArrayList<HistoryMasterDataCover?>?
) : RootResponse(), Parcelable
