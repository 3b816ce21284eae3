package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nullable "data" payload; callers must check for null before reading it.
 */
@Parcelize
data class JsonGetDownline(

    @SerializedName("data")
    val data: GetDownlineCover?
) : RootResponse(), Parcelable
