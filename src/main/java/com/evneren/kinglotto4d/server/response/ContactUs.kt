/*
 * Holds one contact entry from the server as nullable fields mapped by SerializedName keys;
 * Parcelable lets it travel inside Android bundles and intents.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class ContactUs(
    @b_2("is_active")
    val isActive: Boolean?,
    @b_2("key")
    val key: String?,
    @b_2("value")
    val value: String?,
    @b_2("img")
    val img: String?,
    @b_2("label")
    val label: String?,
) : Parcelable
