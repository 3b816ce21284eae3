/*
 * The reply's "data" key becomes data through Gson, and it is null whenever the server omits that
 * key.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonDrawerNavData(

    @b_2("data")
    val data: DrawerNavDataCover?
) : RootResponse(), Parcelable
