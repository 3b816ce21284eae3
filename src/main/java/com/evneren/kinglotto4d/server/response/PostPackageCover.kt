/*
 * Carries the nullable status flag from a server JSON response. It is Parcelable so it can be
 * passed between Android components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostPackageCover(
    @b_2("status") val status: Boolean?,
) : Parcelable
