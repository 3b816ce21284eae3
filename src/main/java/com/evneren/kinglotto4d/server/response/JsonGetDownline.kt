/*
 * Gson fills data from the reply's "data" key, and Parcelize generates the Parcelable code for
 * passing it along.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetDownline(

    @b_2("data")
    val data: GetDownlineCover?
) : RootResponse(), Parcelable
