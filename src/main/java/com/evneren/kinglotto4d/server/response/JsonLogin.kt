/*
 * Gson binds the JSON "data" key to data, and Parcelize lets the whole response travel in Intents
 * or Bundles.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonLogin(
    @field:JsonField("data")
    val data: UserCover?
) : RootResponse(), Parcelable
