/*
 * Carries banner strings and announcement entries from JSON; announcements may be null or hold
 * null entries.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeCover(
    @SerializedName("banners") val banners: ArrayList<String>?,
    @SerializedName("announcements") val announcements: ArrayList<Announcements?>?
) : Parcelable
