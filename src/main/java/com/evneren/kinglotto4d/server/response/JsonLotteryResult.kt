/*
 * Gson fills the nullable data field from the "data" key (null if missing), and @Parcelize makes
 * the whole response Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonLotteryResult(

    @SerializedName("data")
    val data: LotteryResultCover?,

    ) : RootResponse(), Parcelable
