package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * History payload comes from the "data" key; a null value means the server sent none, so callers
 * need a fallback.
 */
@Parcelize
data class JsonHistory(
    @field:SerializedName("data")
    val data: HistoryCover?
) : RootResponse(), Parcelable
