/*
 * Wraps a MasterDataCover read from the JSON "data" key, which stays null when absent, on top of
 * RootResponse.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonMasterData(

    @SerializedName("data")
    val data: MasterDataCover?,

    ) : RootResponse(), Parcelable
