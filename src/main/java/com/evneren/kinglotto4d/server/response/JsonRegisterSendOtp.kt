/*
 * Gson reads the reply's "data" object into a RegisterSendOtpCover, and @Parcelize generates the
 * Parcelable code so the wrapper can travel in a Bundle.
 */
package com.evneren.kinglotto4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonRegisterSendOtp(@b_2("data") val data: RegisterSendOtpCover?) : RootResponse(), Parcelable {
    override fun toString(): String {
        return "JsonRegisterSendOtp(data=$data)"
    }
}
