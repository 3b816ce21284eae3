package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The url is nullable, so check it before opening it.
 */
@Parcelize
data class WhatsAppUrlCover(
    @SerializedName("url")          val url: String?,
) : Parcelable
