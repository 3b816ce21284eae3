package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * status is nullable, so a response without it gives null rather than false.
 */
@Parcelize
data class PostPackageCover(
    @SerializedName("status") val status: Boolean?,
) : Parcelable
