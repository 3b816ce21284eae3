/*
 * Holds one key and URL pair read from JSON; either may be null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as FieldName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Other(
    @FieldName("key") val key: String?,
    @FieldName("url") val url: String?,

    ) : Parcelable
