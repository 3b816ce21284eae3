/*
 * Gson reads the reply's "data" key into data, and Parcelize generates the Parcelable code so the
 * result can pass between components.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonDepositMasterData(

    @b_2("data")
    val data: DepositMasterDataCover?

) : RootResponse(), Parcelable
