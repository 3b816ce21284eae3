/*
 * Pairs a key with a label read from server JSON; key is a var, so callers may reassign it after
 * parsing.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @field:SerializedName("key")
    var key: String?,
    @field:SerializedName("label")
    val label: String?,

) : Parcelable
