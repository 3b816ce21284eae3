/*
 * A registration reply carries its UserCover under the "data" key, which may be null, and can be
 * passed in a Bundle.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonRegister(

    @SerializedName("data")
    val data: UserCover?,

    ) : RootResponse(), Parcelable
