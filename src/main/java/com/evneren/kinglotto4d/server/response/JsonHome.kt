/*
 * Gson binds the JSON "data" key to data, which stays null when the key is missing.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonHome(
    @field:JsonField("data")
    val data: HomeCover?
) : RootResponse(), Parcelable
