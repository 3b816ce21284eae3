package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.evneren.kinglotto4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelable provider entry; key, label and id may each be absent, so callers should handle null
 * before display or lookup.
 */
@Parcelize
data class Provider(

    @SerializedName("key")
    val key: String?,
    @SerializedName("label")
    val label: String?,

    @SerializedName("id")
    val id: Num?,

    ) : Parcelable
