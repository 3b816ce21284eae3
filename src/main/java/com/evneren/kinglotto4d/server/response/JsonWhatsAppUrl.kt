/*
 * Gson maps the "data" key of the reply to WhatsAppUrlCover, and @Parcelize makes the wrapper
 * Parcelable for Bundles.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonWhatsAppUrl(@b_2("data") val data: WhatsAppUrlCover?) : RootResponse(), Parcelable {
    override fun toString(): String {
        return "JsonWhatsAppUrl(data=$data)"
    }
}
