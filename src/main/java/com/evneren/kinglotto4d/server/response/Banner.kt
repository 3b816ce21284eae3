/*
 * Holds a banner's alt, desktop and mobile strings as parsed by Gson; any of the three is null
 * when its key is absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Banner(
    @b_2("alt") val alt: String?,
    @b_2("desktop") val desktop: String?,
    @b_2("mobile") val mobile: String?
) : Parcelable
