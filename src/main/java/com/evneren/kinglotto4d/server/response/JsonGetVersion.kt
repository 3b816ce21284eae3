/*
 * Gson reads the JSON "data" key, and because data is a var here, callers can replace it after
 * parsing.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetVersion(
    @field:JsonField("data")
    var data: AppVersionCover?,
) : RootResponse(), Parcelable
