/*
 * Gson fills data from the reply's "data" key, leaving it null when absent, and the class can
 * travel as a Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonCheckOrder(

    @b_2("data")
    val data: CheckOrderCover?
) : RootResponse(), Parcelable
