package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * One contact entry. isActive is nullable, so absent and false differ; callers choose how null
 * counts.
 */
@Parcelize
data class ContactUs(
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("label")
    val label: String?,
) : Parcelable
