/*
 * Parcelable model of a push payload whose title, body and type map to same-named JSON keys and
 * are read only through the getters.
 */
package com.evneren.kinglotto4d.common.data

import com.google.gson.annotations.SerializedName as JsonName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FCMMessage(
    @JsonName("title") private val title: String?,
    @JsonName("body") private val body: String?,
    @JsonName("type") private val type: String?
) : Parcelable {

    fun getBody(): String? {
        return body
    }

    fun getTitle(): String? {
        return title
    }

    fun getType(): String? {
        return type
    }
}
