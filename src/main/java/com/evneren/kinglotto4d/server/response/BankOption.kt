package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both id and name are nullable; callers must handle either being absent.
 */
@Parcelize
data class BankOption(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
) : Parcelable
