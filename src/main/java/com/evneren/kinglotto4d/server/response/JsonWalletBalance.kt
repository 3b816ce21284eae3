package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonWalletBalance(@SerializedName("data") val data: WalletBalanceCover?) : RootResponse(), Parcelable {
    override fun toString(): String {
        return "JsonWalletBalance(data=$data)"
    }
}
