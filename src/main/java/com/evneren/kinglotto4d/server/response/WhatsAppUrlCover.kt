/*
 * Wraps a server response's url, read by Gson and parcelable for Android components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsAppUrlCover(
    @b_2("url")          val url: String?,
) : Parcelable
