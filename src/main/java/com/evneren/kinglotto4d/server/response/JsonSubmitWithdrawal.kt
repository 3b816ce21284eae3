/*
 * Gson maps the "data" key of a withdrawal-submission reply to SubmitWithdrawalDataCover, and
 * @Parcelize makes the wrapper Parcelable.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonSubmitWithdrawal(@b_2("data") val data: SubmitWithdrawalDataCover?) : RootResponse(), Parcelable {
    override fun toString(): String {
        return "JsonSubmitWithdrawal(data=$data)"
    }
}
