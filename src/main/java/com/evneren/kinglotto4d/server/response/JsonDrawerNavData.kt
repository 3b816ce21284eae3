package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nullable "data" payload; absent key yields null, so readers must handle that case.
 */
@Parcelize
data class JsonDrawerNavData(

    @SerializedName("data")
    val data: DrawerNavDataCover?
) : RootResponse(), Parcelable
