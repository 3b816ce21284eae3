package com.evneren.kinglotto4d.server.response

import S5.b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The url is nullable, so check it before opening it.
 */
@Parcelize
data class WhatsAppUrlCover(
    @b_2("url")          val url: String?,
) : Parcelable
