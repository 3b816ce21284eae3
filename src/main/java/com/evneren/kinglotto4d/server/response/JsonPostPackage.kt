/*
 * Parses the "data" key into a PostPackageCover, which is left null when absent, and is Parcelable
 * through @Parcelize.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonPostPackage(

    @SerializedName("data")
    val data: PostPackageCover?,

    ) : RootResponse(), Parcelable
