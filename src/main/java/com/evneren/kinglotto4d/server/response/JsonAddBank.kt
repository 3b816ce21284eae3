/*
 * Response whose data key holds an AddBankDataCover, on top of what RootResponse declares.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonAddBank(
    @SerializedName("data") val data: AddBankDataCover?,
) : RootResponse(), Parcelable
