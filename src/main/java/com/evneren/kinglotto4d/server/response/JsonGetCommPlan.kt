/*
 * The reply's "data" key becomes data through Gson, and it stays null when the key is absent.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetCommPlan(

    @b_2("data")
    val data: GetCommPlanCover?
) : RootResponse(), Parcelable
