/*
 * Wraps a single username string, sent under the username key, as a Parcelable body.
 */
package com.evneren.kinglotto4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordParams(
    @SerializedName("username") var username: String? = null,
) : Parcelable
