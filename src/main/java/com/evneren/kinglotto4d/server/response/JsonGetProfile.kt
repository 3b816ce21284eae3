/*
 * Parcelize writes only the constructor property data into a Parcel, so nothing inherited from
 * RootResponse is parcelled.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetProfile(
    @field:JsonField("data")
    val data: GetProfileCover?
) : RootResponse(), Parcelable
