/*
 * Holds one page of history entries that Gson fills from the data and last_page keys; any field
 * may be null.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class History(
    @SerializedName("data") val data: ArrayList<HistoryData?>?,
    @SerializedName("last_page") val lastPage: Num?
) : Parcelable
