/*
 * Gson maps the JSON "data" key into data, which stays null when the response has no such key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetPackageInfo(
    @field:JsonField("data")
    val data: GetPackageInfoCover?
) : RootResponse(), Parcelable
