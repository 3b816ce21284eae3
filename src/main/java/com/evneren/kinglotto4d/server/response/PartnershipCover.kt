/*
 * Wraps the JSON "partnerships" array; the list is null when the response omits it or sends null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnershipCover(
    @SerializedName("partnerships")
    val partnerships : ArrayList<Partnership>?
) : Parcelable
