package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonSubmitWithdrawal(@SerializedName("data") val data: SubmitWithdrawalDataCover?) : RootResponse(), Parcelable {
    override fun toString(): String {
        return "JsonSubmitWithdrawal(data=$data)"
    }
}
