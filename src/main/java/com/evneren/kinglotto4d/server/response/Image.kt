/*
 * Holds an image's alt text and three string fields, image_url, desktop and mobile, as Gson reads
 * them.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("alt") val alt: String?,
    @SerializedName("desktop") val desktop: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("mobile") val mobile: String?
) : Parcelable {
    /**
     * Prints each field by its Kotlin name, so image_url appears as imageUrl.
     */
    override fun toString(): String {
        return "Image(alt=$alt, desktop=$desktop, imageUrl=$imageUrl, mobile=$mobile)"
    }
}
