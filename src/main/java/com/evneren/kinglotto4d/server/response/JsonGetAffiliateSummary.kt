/*
 * Gson maps the reply's "data" key into data, and a missing or null key leaves it null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonGetAffiliateSummary(

    @b_2("data")
    val data: GetAffiliateSummaryCover?
) : RootResponse(), Parcelable
