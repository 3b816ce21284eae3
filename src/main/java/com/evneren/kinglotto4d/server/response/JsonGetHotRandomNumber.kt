/*
 * Gson fills data from the JSON "data" key, and both the list and each of its entries may be null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetHotRandomNumber(
    @field:JsonField("data")
    val data: ArrayList<RandomHotNumber?>?
) : RootResponse(), Parcelable
