/*
 * Gson maps the reply's "data" key into data, which stays null when the key is absent or null.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonCmsData(

    @b_2("data")
    val data: CmsDataCover?
) : RootResponse(), Parcelable
