/*
 * Gson reads the "data" array into data, so both the list itself and any of its entries may be
 * null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetAffiliateGroup(

    @b_2("data")
    val data: ArrayList<GetAffiliateGroupData?>?
) : RootResponse(), Parcelable
