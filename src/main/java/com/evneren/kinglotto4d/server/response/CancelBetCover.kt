/*
 * Carries the boolean void_status from the server reply, which stays null if the key is missing.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelBetCover(
    @field:SerializedName("void_status") val voidStatus: Boolean?
) : Parcelable
