/*
 * Gson maps the JSON "data" key onto data, which callers must null-check before use.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonHistory(
    @field:JsonField("data")
    val data: HistoryCover?
) : RootResponse(), Parcelable
